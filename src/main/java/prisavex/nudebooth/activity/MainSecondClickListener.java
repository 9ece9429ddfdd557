package prisavex.nudebooth.activity;

import android.view.View;

class MainSecondClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	
	MainSecondClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
        activity.imagePicker.startGallery(activity);
	}
}
