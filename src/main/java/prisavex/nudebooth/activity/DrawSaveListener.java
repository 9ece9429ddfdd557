package prisavex.nudebooth.activity;

import android.view.View;

class DrawSaveListener implements View.OnClickListener {
	final DrawActivity activity;

	DrawSaveListener(DrawActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		// The constructor starts the mosaic work.
		new MosaicTask(activity);
		
	}
        
};
