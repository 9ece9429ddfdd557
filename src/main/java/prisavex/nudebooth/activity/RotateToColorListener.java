/*
 * Opens ColorPickActivity from RotateActivity without CLEAR_TOP, so the rotate screen stays below
 * it and Back returns there.
 */
package prisavex.nudebooth.activity;

import android.content.Intent;
import android.view.View;

class RotateToColorListener implements View.OnClickListener {
	final RotateActivity activity;

	RotateToColorListener(RotateActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,ColorPickActivity.class);

		activity.startActivity(intent);
		
	}
        
};
