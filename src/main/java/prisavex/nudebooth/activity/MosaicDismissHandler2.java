package prisavex.nudebooth.activity;

import android.os.Handler;
import android.os.Message;

class MosaicDismissHandler2 extends Handler
{
	final MosaicActivity activity;
    
    MosaicDismissHandler2(MosaicActivity activity)
    {
    	this.activity = activity;
    }
    
    
    @Override
    public void handleMessage(Message msg)
    {
        activity.progressDialog.dismiss();
    }
};
