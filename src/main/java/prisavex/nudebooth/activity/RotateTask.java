/*
 * Rotates the stored image by 90 degrees off the UI thread. The constructor runs on the UI thread:
 * it marks the activity busy, shows dialog 1 and creates progressHandler before it starts the
 * thread, so the handler exists before run uses it. run replaces the bitmap in BitmapStore and
 * reports code 2, or reports code 3 and leaves the image unchanged if memory runs out.
 */
package prisavex.nudebooth.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.util.BitmapRotator;

class RotateTask implements Runnable {
	final RotateActivity activity;
	private Handler progressHandler;
	public RotateTask(RotateActivity activity) {
		this.activity = activity;
		activity.busy = true;
		// The first time, showDialog creates progressDialog through onCreateDialog, so the next
		// two lines can set its title and progress.
		activity.showDialog(1);
		activity.progressDialog.setTitle("Rotate...");
		activity.progressDialog.setProgress(0);
		progressHandler = new RotateProgressHandler(this);
		new Thread (this).start();
		

	}
	
	/**
	 * Called from RotateProgressHandler on the UI thread, because the ImageView must not be
	 * touched from the worker thread.
	 */
	public void showRotatedImage(){
		activity.rotateImage.setImageBitmap(BitmapStore.getImageBitmap());
	}

	@Override
	public void run() {

		Bitmap imageBitmap = BitmapStore.getImageBitmap();
		Bitmap rotatedBitmap;
		try {
			rotatedBitmap = BitmapRotator.rotate(imageBitmap, 90);
		} catch (OutOfMemoryError e) {
			// 3: finished with error; the stored image stays as it was
			progressHandler.sendEmptyMessage(3);
			return;
		}
		BitmapStore.setImageBitmap(rotatedBitmap);
		// 2: rotation finished
		progressHandler.sendEmptyMessage(2);
		
	}
     
       
}
