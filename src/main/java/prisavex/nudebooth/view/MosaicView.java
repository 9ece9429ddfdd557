/*
 * Draws the preview and then the mosaic at the origin, reading both from BitmapStore on every
 * draw. The mosaic covers the preview wherever its pixels are opaque.
 */
package prisavex.nudebooth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import prisavex.nudebooth.BitmapStore;

/**
 * Shows the result: the preview with the mosaic made by MosaicTask over it.
 */
public class MosaicView extends View {

	public MosaicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap preview = BitmapStore.getPreviewBitmap();
		Bitmap mosaic = BitmapStore.getMaskBitmap();
		// Either bitmap may be missing; each is drawn only when present, and the view stays blank
		// if both are absent.
		if (preview != null)
			canvas.drawBitmap(preview, 0, 0, null);
		if (mosaic != null)
			canvas.drawBitmap(mosaic, 0, 0, null);
	}
}
