/*
 * Handler that closes the mosaic activity's progress dialog on any message, whatever its what code
 * is.
 */
package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class MosaicDismissHandler extends Handler
{
	final MosaicActivity activity;
    
    MosaicDismissHandler(MosaicActivity activity)
    {
    	this.activity = activity;
    }
    
    
    @Override
    public void handleMessage(Message msg)
    {
        activity.progressDialog.dismiss();
    }
};
