/*
 * Click listener that goes back from the rotate screen to the main screen.
 */
package prisavex.nudebooth.activity;

import android.content.Intent;
import android.view.View;

class RotateReturnClickListener implements View.OnClickListener
{
	final RotateActivity activity;
	
	
	RotateReturnClickListener(RotateActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP brings back the existing MainActivity and closes the screens above it, instead
        // of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        activity.startActivity(intent);
	}
}
