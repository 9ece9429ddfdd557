package prisavex.nudebooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.R;
import prisavex.nudebooth.effect.MosaicEffect;

@RunWith(RobolectricTestRunner.class)
public class ColorDrawMosaicTest {

	/**
	 * Opaque ARGB colours for the picture's left and right halves.
	 */
	static final int LEFT = 0xFFC83214, RIGHT = 0xFF1E64C8;

	/** From the rotate screen with a two-coloured picture, Next to the colour pick screen. */
	static ColorPickActivity colorPickScreen() throws Exception {
		// 160x100: columns 0 to 79 are LEFT and the rest are RIGHT.
		Bitmap picture = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
		picture.eraseColor(RIGHT);
		for (int x = 0; x < 80; x++)
			for (int y = 0; y < 100; y++)
				picture.setPixel(x, y, LEFT);
		BitmapStore.setImageBitmap(picture);
		RotateActivity rotate = Steps.start(new Intent(RuntimeEnvironment.getApplication(), RotateActivity.class));
		rotate.findViewById(R.id.btnRotateNext).performClick();
		return Steps.next();
	}

	/** Picks the left colour, then the right one, and goes on to the draw screen. */
	static DrawActivity drawScreen() throws Exception {
		ColorPickActivity pick = colorPickScreen();
		View source = pick.findViewById(R.id.sourceImage);
		// In the 320-wide preview, x = 40 falls in the left half and x = 280 in the right half.
		Steps.touch(source, MotionEvent.ACTION_DOWN, 40, 50);
		Steps.touch(source, MotionEvent.ACTION_DOWN, 280, 50);
		pick.findViewById(R.id.btnColorNext).performClick();
		return Steps.next();
	}

	private static Bitmap render(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void colorPickNeedsAColourAndPassesTouchedPixels() throws Exception {
		ColorPickActivity pick = colorPickScreen();
		// The preview fits the view: 160x100 scaled twice to the view's width.
		assertEquals(320, BitmapStore.getPreviewBitmap().getWidth());
		assertEquals(200, BitmapStore.getPreviewBitmap().getHeight());
		pick.findViewById(R.id.btnColorNext).performClick();
		// With no colour picked, Next only shows a toast and starts nothing.
		assertEquals("Please select a color", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		DrawActivity draw = drawScreen();
		assertEquals(Arrays.asList(LEFT, RIGHT), BitmapStore.getColors());
		// The brush starts with the first picked colour.
		assertEquals(LEFT, draw.paint.getColor());
	}

	@Test
	public void brushStrokeBecomesMosaicOnNext() throws Exception {
		DrawActivity draw = drawScreen();
		// A horizontal stroke along y = 97 that crosses both halves.
		Steps.swipe(draw.drawView, 30, 97, 290, 97);
		Set<Thread> drawing = Steps.drawingThreads(draw.drawView);
		draw.findViewById(R.id.btnColorNext).performClick();
		// Runs the posted work, so the progress dialog is up before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(draw.progressDialog.isShowing());
		// MosaicDoneHandler clears busy and closes the dialog in the same message.
		Steps.await(() -> !draw.busy);
		assertFalse(draw.progressDialog.isShowing());
		// The mask is drawn from the view on the main thread, not on the worker.
		assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), drawing);
		MosaicActivity mosaicScreen = Steps.next();

		Bitmap mosaic = BitmapStore.getMaskBitmap();
		assertEquals(draw.drawView.getWidth(), mosaic.getWidth());
		// Cells are 15 pixels, and +7 is a cell's middle. The stroke at y = 97 marks the cell rows
		// at 90 and 105, and each marked cell gets a picked colour.
		for (int x = 60; x <= 240; x += 15)
			for (int y : new int[] { 90, 105 })
				assertTrue(Arrays.asList(LEFT, RIGHT).contains(mosaic.getPixel(x + 7, y + 7)));
		// Next to the stroke: cells of the picture's own average colour.
		assertEquals(LEFT, mosaic.getPixel(67, 67));
		// From y = 160 down, no cell is marked or next to a marked one, so the mosaic is fully
		// transparent there.
		for (int y = 160; y < mosaic.getHeight(); y++)
			for (int x = 0; x < mosaic.getWidth(); x++)
				assertEquals(0, mosaic.getPixel(x, y));
		// The mosaic screen shows the picture with the mosaic over it.
		Bitmap shown = render(mosaicScreen.mosaicView);
		// Where the mosaic is opaque, the screen shows the mosaic's pixel.
		assertEquals(mosaic.getPixel(67, 97), shown.getPixel(67, 97));
		// Away from the stroke the preview shows through, and (280, 180) is in the right half.
		assertEquals(RIGHT, shown.getPixel(280, 180));
	}

	@Test
	public void eraserClearsStrokesAndBrushPaintsAgain() throws Exception {
		DrawActivity draw = drawScreen();
		Steps.swipe(draw.drawView, 30, 50, 290, 50);
		// x = 250 is in the right half, yet the brush paints LEFT, the first picked colour.
		assertEquals(LEFT, render(draw.drawView).getPixel(250, 50));

		draw.findViewById(R.id.btnEraser).performClick();
		// Wider than the brush stroke, so it covers the stroke's ends.
		Steps.swipe(draw.drawView, 10, 50, 310, 50);
		// Erased strokes reveal the preview underneath, which is RIGHT at x = 250.
		assertEquals(RIGHT, render(draw.drawView).getPixel(250, 50));

		draw.findViewById(R.id.btnBrush).performClick();
		Steps.swipe(draw.drawView, 30, 50, 290, 50);
		assertEquals(LEFT, render(draw.drawView).getPixel(250, 50));
	}

	@Test
	public void mosaicEffectPaintsMarkedCellsAndTheirNeighbours() {
		int stroke = 0xFF00FF00;
		// One marked pixel at (15, 15), the top-left corner of the cell spanning 15 to 29.
		Bitmap mask = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		mask.setPixel(15, 15, stroke);
		// The source: rows of blue 200 and blue 100 in turn.
		Bitmap source = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 60; y++)
			for (int x = 0; x < 60; x++)
				source.setPixel(x, y, y % 2 == 0 ? 0xFF0000C8 : 0xFF000064);
		// Only one picked colour, so the marked cell can only be red.
		ArrayList<Integer> colors = new ArrayList<Integer>(Arrays.asList(0xFFFF0000));

		Bitmap out = MosaicEffect.applyMosaic(mask, source, 60, 60, stroke, colors);
		// The marked cell gets a picked colour.
		assertEquals(0xFFFF0000, out.getPixel(20, 20));
		// Its neighbours, unmarked in the mask, get the source's average over the cell:
		// rows 30 to 44 hold eight of 200 and seven of 100, 153 on average; rows 15 to 29, 146.
		assertEquals(0xFF000099, out.getPixel(35, 35));
		// 146 shows the average is truncated, not rounded: (7 × 200 + 8 × 100) / 15 = 146.67.
		assertEquals(0xFF000092, out.getPixel(50, 20));
		// Cells whose mask corner is transparent are not marked; those in the edge row at 0 are
		// neighbours too, averaged from row 0: 153.
		assertEquals(0xFF000099, out.getPixel(5, 5));
		// (20, 5) is directly above the marked cell and (5, 5) is diagonal to it, so diagonal
		// cells count as neighbours too.
		assertEquals(0xFF000099, out.getPixel(20, 5));
	}
}
