/*
 * Switches DrawActivity's shared Paint back to normal painting and shows the brush button as
 * checked and the eraser button as unchecked.
 */
package prisavex.nudebooth.activity;

import android.view.View;

import prisavex.nudebooth.R;

class BrushListener implements View.OnClickListener {
	final DrawActivity activity;

	BrushListener(DrawActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		// A null xfermode removes the CLEAR mode that EraserListener sets, so strokes paint colour
		// again.
		activity.paint.setXfermode(null);
		activity.paint.setAlpha(0xFF);
		activity.brushButton.setBackgroundResource(R.drawable.pencil_checked);
		activity.eraserButton.setBackgroundResource(R.drawable.eraser_unchecked);
		
	}
        
};
