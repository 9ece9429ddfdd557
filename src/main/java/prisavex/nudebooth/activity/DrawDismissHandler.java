/*
 * Closes DrawActivity's progress dialog on any message. onCreateDialog posts one when dialog 1 is
 * created while busy is false.
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class DrawDismissHandler extends Handler {
	final DrawActivity activity;

	DrawDismissHandler(DrawActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();

	}
}
