/*
 * Click listener that saves the current mosaic and then opens a share chooser for it, through
 * ImageSaveTask.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class MosaicShareClickListener implements View.OnClickListener
{
	final MosaicActivity activity;
	
	
	MosaicShareClickListener(MosaicActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        new ImageSaveTask(activity, true);
	}
}
