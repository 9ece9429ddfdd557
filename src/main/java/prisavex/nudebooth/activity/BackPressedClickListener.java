/*
 * Click listener that makes a button on the mosaic screen act like the device back key.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener
{
	final MosaicActivity activity;
	
	
	BackPressedClickListener(MosaicActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        activity.onBackPressed();
	}
}
