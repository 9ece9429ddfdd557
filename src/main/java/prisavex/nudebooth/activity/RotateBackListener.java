/*
 * Makes the on-screen Back button of RotateActivity act like the system back key.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class RotateBackListener implements View.OnClickListener {
	final RotateActivity activity;

	RotateBackListener(RotateActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
		
	}
        
};
