/*
 * Closes RotateActivity's progress dialog on any message. onCreateDialog posts one when dialog 1
 * is created while busy is false.
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class RotateDismissHandler extends Handler {
	final RotateActivity activity;

	RotateDismissHandler(RotateActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();

	}
}
