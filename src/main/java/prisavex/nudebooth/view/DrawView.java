package prisavex.nudebooth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import prisavex.nudebooth.BitmapStore;

/**
 * Paints finger strokes into a transparent layer over the preview. The layer alone is the mask
 * that the mosaic is made from.
 */
public class DrawView extends View {

	private Paint paint;
	/**
	 * On by default, so the preview sits under the strokes. Off, the view draws the strokes alone.
	 */
	private boolean pictureDraw = true;
	private Bitmap layer;
	private Canvas layerCanvas;
	private float lastX, lastY;

	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The activity's paint; the brush and eraser change this same object. */
	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	/**
	 * Turns drawing the preview under the strokes on or off. It does not invalidate: the mosaic
	 * task turns it off only while it builds the mask.
	 */
	public void setPictureDraw(boolean pictureDraw) {
		this.pictureDraw = pictureDraw;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The layer always matches the view's size. A resize starts a blank layer and drops the
		// earlier strokes.
		layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		layerCanvas = new Canvas(layer);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// A new touch starts its line at its own point, so no segment joins it to where the last
		// stroke ended.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = x;
			lastY = y;
		}
		// Each event adds a segment from the last point. The shared paint decides whether the
		// segment paints or erases.
		layerCanvas.drawLine(lastX, lastY, x, y, paint);
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap preview = BitmapStore.getPreviewBitmap();
		// With the preview off only the layer is drawn, so rendering the view then gives the mask
		// alone.
		if (pictureDraw && preview != null)
			canvas.drawBitmap(preview, 0, 0, null);
		if (layer != null)
			canvas.drawBitmap(layer, 0, 0, null);
	}
}
