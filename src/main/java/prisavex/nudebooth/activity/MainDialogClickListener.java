package prisavex.nudebooth.activity;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	
	MainDialogClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
    public void onClick(DialogInterface dialog, int which)
	{
        dialog.dismiss();
	}
}
