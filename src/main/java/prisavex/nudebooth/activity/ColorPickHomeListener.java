/*
 * Returns from ColorPickActivity to MainActivity. FLAG_ACTIVITY_CLEAR_TOP finishes the screens
 * above an existing MainActivity instead of stacking a new one.
 */
package prisavex.nudebooth.activity;

import android.content.Intent;
import android.view.View;

class ColorPickHomeListener implements View.OnClickListener {
	final ColorPickActivity activity;

	ColorPickHomeListener(ColorPickActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		
	}
        
};
