/*
 * Click listener that opens the camera through the main activity's shared image picker when its
 * view is tapped.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class CameraClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	
	CameraClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        activity.imagePicker.startCamera(activity);
	}
}
