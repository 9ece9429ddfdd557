package prisavex.nudebooth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import prisavex.nudebooth.BitmapStore;

/**
 * Shows the picked image scaled to fit the view and collects the colours the user touches on it.
 */
public class SourceImageView extends View {

	private static final int SWATCH_SIZE = 24;

	/**
	 * Colours in the order they were touched. Duplicates are kept.
	 */
	private ArrayList<Integer> colors = new ArrayList<Integer>();
	private Paint swatchPaint = new Paint();
	private Bitmap preview;

	public SourceImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Scales BitmapStore's image to fit the view, keeping its proportions, and stores it as the
	 * preview. Before the view has a size, the preview is made in onSizeChanged instead.
	 */
	public void reload() {
		Bitmap image = BitmapStore.getImageBitmap();
		if (image == null || getWidth() == 0 || getHeight() == 0)
			return;
		// The smaller ratio fits both sides. A 160x100 image in a 320x480 view gives min(2, 4.8) =
		// 2, so the preview is 320x200.
		float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
		// Sizes are at least 1, because createScaledBitmap rejects zero. A very thin image still
		// gets a preview.
		int width = Math.max(1, Math.round(image.getWidth() * scale));
		int height = Math.max(1, Math.round(image.getHeight() * scale));
		preview = Bitmap.createScaledBitmap(image, width, height, true);
		BitmapStore.setPreviewBitmap(preview);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		reload();
	}

	public boolean hasSelectedColor() {
		return !colors.isEmpty();
	}

	public ArrayList<Integer> getColors() {
		// This is the live list, not a copy: callers see later picks and can change it.
		return colors;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Only a fresh touch inside the preview picks a colour. Drags and touches on the empty
		// margin are ignored.
		if (event.getAction() == MotionEvent.ACTION_DOWN && preview != null
				&& x >= 0 && y >= 0 && x < preview.getWidth() && y < preview.getHeight()) {
			// The colour is read from the scaled preview, so it is the filtered colour shown on
			// screen.
			colors.add(preview.getPixel(x, y));
			invalidate();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (preview != null)
			canvas.drawBitmap(preview, 0, 0, null);
		// The picked colours, as a row of squares along the bottom edge.
		for (int i = 0; i < colors.size(); i++) {
			swatchPaint.setColor(colors.get(i));
			canvas.drawRect(i * SWATCH_SIZE, getHeight() - SWATCH_SIZE, (i + 1) * SWATCH_SIZE, getHeight(), swatchPaint);
		}
	}
}
