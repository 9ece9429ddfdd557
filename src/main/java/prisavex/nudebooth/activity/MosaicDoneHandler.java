/*
 * Ends a mosaic run when any message arrives, whatever its contents: clears the activity's busy
 * flag, then dismisses its progress dialog.
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class MosaicDoneHandler extends Handler
{
	final MosaicTask task;
    
    MosaicDoneHandler(MosaicTask task)
    {
    	this.task = task;
    }
    
    
    @Override
    public void handleMessage(Message msg)
    {
        //タスクを完了
        task.activity.busy = false;
        task.activity.progressDialog.dismiss();
    }
}
