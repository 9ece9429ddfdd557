/*
 * Builds a new ARGB image of the given size by walking a grid of 15-pixel cells over the mask
 * bitmap. A cell whose top-left mask pixel is not 0 is filled with a random colour from the list.
 * Then the cells on a 5 by 5 grid around it are painted with the average colour of the matching 15
 * by 15 block of the source, except where the mask pixel equals maskStrokeColor. Pixels that
 * nothing paints stay transparent in the output.
 */
package prisavex.nudebooth.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Random;

public class MosaicEffect {

	/**
	 * Averages red, green and blue over the w by w square at (x0, y0), skipping pixels outside the
	 * bitmap, and returns the result opaque, with alpha ignored. Example: a square with only its
	 * first 5 columns inside the bitmap averages 5 × 15 = 75 pixels. The caller passes a corner
	 * inside srcBm, so count is at least 1.
	 */
	private static int averageColor(Bitmap bm, int x0, int y0, int w) {
		long r = 0;
		long g = 0;
		long b = 0;
		int count = 0;
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < w; y++) {
				int x1 = x0 + x;
				int y1 = y0 + y;
				if (x1 < 0 || y1 < 0 || x1 >= bm.getWidth()
						|| y1 >= bm.getHeight()) {
					continue;
				}
				int pixel = bm.getPixel(x1, y1);
				r += Color.red(pixel);
				g += Color.green(pixel);
				b += Color.blue(pixel);
				count++;
			}
		}
		r /= count;
		g /= count;
		b /= count;
		// Each average is at most 255, so the masks only place each channel into its byte of the
		// ARGB int.
		r = (r << 16) & 0x00FF0000;
		g = (g << 8) & 0x0000FF00;
		b = b & 0x000000FF;
		return (int) (0xFF000000 | r | g | b);
	}

	public static Bitmap applyMosaic(Bitmap maskBm, Bitmap srcBm, int width, int height,
			int maskStrokeColor, ArrayList colors) {
		
		
		Bitmap output = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(output);
		

		Random randomGenerator = new Random();
		Paint paint = new Paint();

		int cellSize = 15;
		for (int x0 = 0; x0 < width; x0 += cellSize) {
			for (int y0 = 0; y0 < height; y0 += cellSize) {
				// Only the top-left pixel of each cell is tested. An exact 0, transparent black,
				// skips the whole cell.
				int pixel = maskBm.getPixel(x0, y0);
				if (pixel == 0)
					continue;

				// fill the masked cell with a random picked color

				Paint colorPaint = new Paint();
				// colors must hold Integer colors and must not be empty, or nextInt
				// throws.
				colorPaint.setColor((Integer) colors.get(randomGenerator.nextInt(colors.size())));
				c.drawRect(new Rect(x0, y0, x0 + cellSize, y0 + cellSize), colorPaint);
 
				
				// With a search size of 30 and a step of 15, x1 and y1 each take five values, from
				// x0 − 30 to x0 + 30. That covers up to 25 cells, including the current cell,
				// whose random fill is painted over unless its mask pixel equals maskStrokeColor.
				int searchSize = cellSize * 2;
				int searchStep = cellSize;
				for (int x1 = x0 - searchSize; x1 <= x0 + searchSize; x1 += searchStep) {
					for (int y1 = y0 - searchSize; y1 <= y0 + searchSize; y1 += searchStep) {
						if ((x1 < 0) || (x1 >= width) || (y1 < 0) || (y1 >= height)) {
							continue;
						}
						int maskPixel = maskBm.getPixel(x1, y1);
						// Neighbours whose mask pixel equals maskStrokeColor are left unpainted.
						if (maskStrokeColor == maskPixel) {
							continue;
						}
						
						int pixelColor = 0;
						
						// The source is bounds-checked on its own because its size may differ from
						// width and height.
						if (x1 >= 0 && x1 < srcBm.getWidth() && y1 >= 0 && y1 < srcBm.getHeight()) {
							pixelColor = srcBm.getPixel(x1, y1);
							int avg = averageColor(srcBm, x1, y1, cellSize);
							if (avg == 0)
								avg = pixelColor;

							paint.setColor(avg);
							c.drawRect(new Rect(x1, y1, x1 + cellSize, y1
									+ cellSize), paint);
						}

					}
				}
			}
		}

		return output;
	}
}
