/*
 * Saves the rendered mosaic view as a PNG and registers it with the media store, optionally
 * opening a share chooser afterwards. The constructor runs on the UI thread: it marks the activity
 * busy, shows the progress dialog, snapshots the view into a bitmap and then starts a worker
 * thread. run() writes the file on that thread and reports success (2) or failure (3) to
 * SaveProgressHandler. On success that handler calls insertIntoMediaStore() back on the UI thread,
 * and SaveCompleteHandler finishes the save.
 */
package prisavex.nudebooth.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.File;

import prisavex.nudebooth.util.BitmapRotator;
import prisavex.nudebooth.util.MediaScanNotifier;
import prisavex.nudebooth.util.TimestampUtil;

class ImageSaveTask implements Runnable
{
	final MosaicActivity activity;
    String fileName;
    private File imageFile;
    private Uri imageUri;
    private Handler handler;
    private Bitmap bitmap;
    /**
     * When true, insertIntoMediaStore opens a share chooser and SaveCompleteHandler shows no
     * toast; both click listeners pass a literal true or false.
     */
    Boolean share;
    
    
    public ImageSaveTask(MosaicActivity activity, Boolean share)
    {
    	this.activity = activity;
    	this.share = share;
    	
        activity.busy = true;
        activity.showDialog(1);
        activity.progressDialog.setTitle("Saving Pictures...");
        activity.progressDialog.setProgress(0);
        // The handler is created here, on the constructing UI thread, so messages sent from the
        // worker thread are handled on that thread.
        handler = new SaveProgressHandler(this);
        
        //Viewは作られたスレッドでしか触れないので、Bitmapへの変換はここで行う
        activity.mosaicView.buildDrawingCache();  //View->Bitmap
        bitmap = activity.mosaicView.getDrawingCache();
        
        // The thread starts only after the bitmap snapshot, so run() always has a bitmap to write.
        new Thread(this).start();
    }
    
    
    //保存した画像をMediaStoreへ登録
	final void insertIntoMediaStore()
	{
	    ContentValues values = new ContentValues();
	    values.put(MediaStore.Images.Media.TITLE, fileName);
	    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
	    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
	    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
	    values.put(MediaStore.Images.Media.DATA, imageFile.toString());
	    
	    File parent = imageFile.getParentFile();
	    String path = parent.toString().toLowerCase();
	    // The bucket id is the hash of the lowercased parent folder path, so every file saved to
	    // the same folder gets the same bucket.
	    values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
	    values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, parent.getName().toLowerCase());
	    
	    imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	    
	    //前回保存したレコードがあれば削除
	    if (activity.savedImageHolder.savedUri != null)
	    {
	        activity.getContentResolver().delete(activity.savedImageHolder.savedUri, null, null);
	    }
	    // The new Uri replaces the old one even when insert returned null, so the next save has no
	    // earlier record to delete.
	    activity.savedImageHolder.savedUri = imageUri;
	    
	    //ファイルのパスをMediaScannerへ通知
	    if (imageUri != null)
	    {
	        new MediaScanNotifier(activity, imageFile.toString(), "image/png");
	    }
	    
	    //共有Intentを生成
	    if (share)
	    {
	        Intent intent = new Intent(Intent.ACTION_SEND);
	        intent.setType("image/png");
	        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
	        activity.startActivity(Intent.createChooser(intent, "share image"));
	    }
	}
	
	
	@Override
	public void run()
	{
	    // The name comes from the current time to the second, so two saves within the same second
	    // produce the same file name.
	    fileName = TimestampUtil.currentTimestamp();
	    String internalPath = "/dcim/nudebooth/" + fileName +".png";
	    imageFile = new File(Environment.getExternalStorageDirectory(), internalPath);
	    
	    //画像を書き込み
	    if (BitmapRotator.saveBitmap(bitmap, "/dcim/nudebooth/", Environment.getExternalStorageDirectory() + internalPath) == true)
	    {
	        handler.sendEmptyMessage(2);
	    }
	    else
	    {
	        handler.sendEmptyMessage(3);
	    }
	}
}
