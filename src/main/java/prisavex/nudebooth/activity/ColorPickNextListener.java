/*
 * Moves from colour picking to drawing. If the source view reports no selected colour, a toast is
 * shown and the screen stays. Otherwise its colours are copied into BitmapStore, where
 * DrawActivity reads them, and DrawActivity starts.
 */
package prisavex.nudebooth.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import prisavex.nudebooth.BitmapStore;

class ColorPickNextListener implements View.OnClickListener {
	final ColorPickActivity activity;

	ColorPickNextListener(ColorPickActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		if(!activity.sourceImage.hasSelectedColor()){
			Toast.makeText(activity, "Please select a color", Toast.LENGTH_LONG).show();
		}
		else{
			BitmapStore.setColors(activity.sourceImage.getColors());
			Intent intent = new Intent(activity,DrawActivity.class);
			activity.startActivity(intent);
		}
		
	}
        
};
