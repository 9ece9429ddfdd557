/*
 * Static bitmap helpers: one turns an image by a given number of degrees through a Matrix, and one
 * writes an image as a PNG file after making its folder on external storage.
 */
package prisavex.nudebooth.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapRotator
{
	//指定した角度だけ時計回りに回転した新しいビットマップを返す
	public static Bitmap rotate(Bitmap bitmap, int degrees)
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		
		// createBitmap with the matrix returns a new bitmap sized to the turned image, so rotating
		// 8x4 by 90 gives 4x8; the last argument filters while sampling.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
	
	
	//外部ストレージにフォルダdirを作り、pathへPNGで書き込む
	public static boolean saveBitmap(Bitmap bitmap, String dir, String path)
	{
		if (bitmap == null)
		{
			return false;
		}
		
		File directory = new File(Environment.getExternalStorageDirectory(), dir);
		// mkdirs runs only when the folder is missing; a plain file in its place fails both checks
		// and the method returns false.
		if (!directory.isDirectory() && !directory.mkdirs())
		{
			return false;
		}
		
		try
		{
			// path is opened as given and is not joined to dir, so the caller must pass a path
			// inside the folder made above.
			FileOutputStream outputStream = new FileOutputStream(path);
			boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.close();
			
			return written;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
