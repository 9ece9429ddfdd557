/*
 * Ends a rotation by clearing busy and closing the dialog. RotateProgressHandler posts it one
 * millisecond after setting the result title.
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class RotateDoneHandler extends Handler {
	final RotateTask task;

	RotateDoneHandler(RotateTask task) {
		this.task = task;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void handleMessage(Message msg) {
		task.activity.busy = false;
		task.activity.progressDialog.dismiss();

	}
}
