/*
 * Last step of a save, posted by SaveProgressHandler after both success and failure. It clears the
 * busy flag and closes the dialog. For a plain save it also shows a toast with the file name plus
 * ".png".
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SaveCompleteHandler extends Handler
{
	final ImageSaveTask task;
    
    SaveCompleteHandler(ImageSaveTask task)
    {
    	this.task = task;
    }
    
    
    @Override
    public void handleMessage(Message msg)
    {
        //タスクを完了
        task.activity.busy = false;
        task.activity.progressDialog.dismiss();
        
        //共有でなければ保存したファイル名をトーストで表示
        if (task.share == false)
        {
	        String messageText = "File has been saved.. : " + task.fileName + ".png";
	        Toast.makeText(task.activity, messageText, Toast.LENGTH_LONG).show();
	    }
    }
}
