package prisavex.nudebooth;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Static holder that passes the working image, mask, preview and picked colors between activities.
 */
public class BitmapStore {
	
	private static Bitmap imageBitmap=null;
	private static Bitmap maskBitmap =null;
	private static Bitmap previewBitmap = null;
	/**
	 * Holds Integer color values. It is cleared and refilled in place, so references returned by
	 * getColors() see updates.
	 */
	private static ArrayList colors = new ArrayList();
	

	
	/**
	 * @return the imageBitmap
	 */
	public static Bitmap getImageBitmap() {
		return imageBitmap;
	}
	/**
	 * @param bitmap the imageBitmap to set
	 */
	public static void setImageBitmap(Bitmap bitmap) {
		if(imageBitmap != null)
			imageBitmap = null;
		
		imageBitmap = bitmap;
	}
	
	public static void setColors(ArrayList c){
		// Copies the given values, so later changes to the caller's list do not reach the store.
		colors.clear();
		// Each element must be an Integer, or the cast throws.
		for(int i=0; i<c.size(); i++)
			colors.add((Integer)c.get(i));
	}
	/**
	 * @return the maskBitmap
	 */
	public static Bitmap getMaskBitmap() {
		return maskBitmap;
	}
	/**
	 * @param bitmap the maskBitmap to set
	 */
	public static void setMaskBitmap(Bitmap bitmap) {
		if(maskBitmap != null)
			maskBitmap = null;
		maskBitmap = bitmap;
	}
	
	/**
	 * @return the previewBitmap
	 */
	public static Bitmap getPreviewBitmap() {
		return previewBitmap;
	}
	/**
	 * @param bitmap the previewBitmap to set
	 */
	public static void setPreviewBitmap(Bitmap bitmap) {
		if(previewBitmap != null)
			previewBitmap = null;
		previewBitmap = bitmap;
	}
	
	/**
	 * @return the colors
	 */
	public static ArrayList getColors() {
		return colors;
	}
	
	
}
