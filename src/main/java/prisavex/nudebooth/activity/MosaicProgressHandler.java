/*
 * Handles MosaicTask's worker-thread messages on the UI thread. Code 1 advances the progress bar
 * by arg1. Code 2 (success) opens MosaicActivity and code 3 (failure) does not. Both of them set
 * the dialog title and then hand off to MosaicDoneHandler.
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class MosaicProgressHandler extends Handler
{
	final MosaicTask task;
    
    MosaicProgressHandler(MosaicTask task)
    {
    	this.task = task;
    }
    
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                //進捗を更新
                task.activity.progressDialog.incrementProgressBy(msg.arg1);
                break;
                
            case 2: //成功
            case 3: //失敗
                //タスクを完了
                String title = "";
                
                // Only success opens the next screen, so the title becomes "OK!!" here and
                // "Error.." on failure.
                if (msg.what == 2)
                {
                    task.startMosaicActivity();
                    title += "OK!!";
                }
                else
                {
                    title += "Error..";
                }
                
                task.activity.progressDialog.setTitle(title);
                // Sending a message with a 1 ms delay runs MosaicDoneHandler in a later pass of
                // the message loop, after this handler has returned.
                new MosaicDoneHandler(task).sendEmptyMessageDelayed(0, 1);
                break;
        }
    }
}
