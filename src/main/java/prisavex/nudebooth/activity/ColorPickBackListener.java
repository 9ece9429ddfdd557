/*
 * Makes the on-screen Back button of ColorPickActivity act like the system back key.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class ColorPickBackListener implements View.OnClickListener {
	final ColorPickActivity activity;

	ColorPickBackListener(ColorPickActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
		
	}
        
};
