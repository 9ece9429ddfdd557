/*
 * Click listener that opens the gallery through the main activity's image picker, which then sends
 * the chosen image back to that activity.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class GalleryClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	
	GalleryClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        activity.imagePicker.startGallery(activity);
	}
}
