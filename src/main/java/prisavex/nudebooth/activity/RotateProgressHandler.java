/*
 * Handles RotateTask's messages on the thread that created it, which is the UI thread of the
 * click. Code 1 advances the progress bar by arg1. Codes 2 and 3 set a result title, and code 2
 * also shows the rotated image.
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class RotateProgressHandler extends Handler {
	final RotateTask task;

	RotateProgressHandler(RotateTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		String title;
		
		// 1: progress step, 2: finished, 3: finished with error
		switch(msg.what){
			case 1:
				task.activity.progressDialog.incrementProgressBy(msg.arg1);
				break;
			case 2:
			case 3:
				
				if(msg.what==2) {
					task.showRotatedImage();
					title = "Rorate" + "OK!!";
				}
				else {
					title = "Rorate" + "Error";
				}
				
				task.activity.progressDialog.setTitle(title);

				// The dialog is not dismissed here: its closing and the clearing of busy are
				// posted as a separate message.
				new RotateDoneHandler(task).sendEmptyMessageDelayed(0, 1);

				break;
			default:
				break;
		}
		
	}
}
