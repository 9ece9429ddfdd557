/*
 * Dialog button listener that closes the dialog it belongs to, whatever button index it is given.
 */
package prisavex.nudebooth.activity;

import android.content.DialogInterface;

class MoreAppsCancelListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	
	MoreAppsCancelListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
    public void onClick(DialogInterface dialog, int which)
	{
        dialog.dismiss();
	}
}
