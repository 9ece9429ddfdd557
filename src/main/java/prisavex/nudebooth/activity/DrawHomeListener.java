/*
 * Returns from DrawActivity to MainActivity. FLAG_ACTIVITY_CLEAR_TOP finishes the screens stacked
 * above the existing MainActivity.
 */
package prisavex.nudebooth.activity;

import android.content.Intent;
import android.view.View;

class DrawHomeListener implements View.OnClickListener {
	final DrawActivity activity;

	DrawHomeListener(DrawActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
		
	}
        
};
