/*
 * Creates a new MosaicTask for DrawActivity on each click. The task is not stored, so the listener
 * keeps no reference to it.
 */
package prisavex.nudebooth.activity;

import android.view.View;

class DrawNextListener implements View.OnClickListener {
	final DrawActivity activity;

	DrawNextListener(DrawActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		new MosaicTask(activity);
		
	}
        
};
