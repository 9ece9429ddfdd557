/*
 * Starts a new RotateTask on each click. The task's constructor shows the dialog and starts its
 * own thread.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class RotateImageListener implements View.OnClickListener {
	final RotateActivity activity;

	RotateImageListener(RotateActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		new RotateTask(activity);		
		
	}
        
};
