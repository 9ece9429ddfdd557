/*
 * Turns DrawActivity's shared Paint into an eraser and swaps the button images so the eraser shows
 * as selected.
 */
package prisavex.nudebooth.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import prisavex.nudebooth.R;

class EraserListener implements View.OnClickListener {
	final DrawActivity activity;

	EraserListener(DrawActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		// CLEAR mode makes each stroke wipe the pixels it covers to transparent instead of
		// painting colour. BrushListener removes it again.
		activity.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		activity.brushButton.setBackgroundResource(R.drawable.pencil_unchecked);
		activity.eraserButton.setBackgroundResource(R.drawable.eraser_checked);
		
	}
        
};
