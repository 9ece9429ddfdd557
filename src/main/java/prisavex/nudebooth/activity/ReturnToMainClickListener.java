/*
 * Click listener that goes back from the mosaic screen to the main screen.
 */
package prisavex.nudebooth.activity;

import android.content.Intent;
import android.view.View;

class ReturnToMainClickListener implements View.OnClickListener
{
	final MosaicActivity activity;
	
	
	ReturnToMainClickListener(MosaicActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP reuses a MainActivity already in the task and finishes the activities above
        // it, so screens do not pile up.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        activity.startActivity(intent);
	}
}
