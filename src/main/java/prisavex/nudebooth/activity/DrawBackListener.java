/*
 * Makes the on-screen Back button of DrawActivity act like the system back key.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class DrawBackListener implements View.OnClickListener {
	final DrawActivity activity;

	DrawBackListener(DrawActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
		
	}
        
};
