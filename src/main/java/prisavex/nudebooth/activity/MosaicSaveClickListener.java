/*
 * Click listener that saves the current mosaic without sharing; the ImageSaveTask constructor
 * starts the work by itself.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class MosaicSaveClickListener implements View.OnClickListener
{
	final MosaicActivity activity;
	
	
	MosaicSaveClickListener(MosaicActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        new ImageSaveTask(activity, false);
	}
}
