/*
 * Starts the camera or the gallery for a result and turns that result into a downscaled bitmap.
 * startCamera uses request code 2 and writes to a private temp file. startGallery uses request
 * code 1 and gets back a content Uri. loadResultBitmap picks the source by the same codes. It
 * returns null on cancel, on an unknown code or on a failed decode.
 */
package prisavex.nudebooth.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePicker
{
    //ビットマップを構築・返却する
    public Bitmap loadResultBitmap(Activity activity, int requestCode, int resultCode, Intent data)
    {
        Bitmap bitmap = null;
        
        // A cancelled or failed result skips decoding and returns null.
        if (resultCode == Activity.RESULT_OK)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves each side, so a 4000x3000 photo decodes to 2000x1500, a
            // quarter of the pixels.
            options.inSampleSize = 2;  //2^n
            // RGB_565 uses 2 bytes per pixel and has no alpha, which halves memory compared with
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            
            //カメラの場合
            if (requestCode == 2)
            {
                try
                {
                    File filesDirectory = activity.getFilesDir();
                    // This is the file that startCamera created and the camera app filled in.
                    File imageFile = new File(filesDirectory, "temp_picture.jpg");
                    FileInputStream inputStream = new FileInputStream(imageFile);
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    
                    inputStream.close();
                    
                    System.gc();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            //ギャラリーの場合
            else if (requestCode == 1)
            {
                // For a gallery result the data Intent must be non-null and carry the picked
                // image's Uri.
                Uri photoUri = data.getData();
                ContentResolver contentResolver = activity.getContentResolver();
                
                try
                {
                    InputStream inputStream = contentResolver.openInputStream(photoUri);
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                }
                catch (IOException error)
                {
                    error.printStackTrace();
                }
            }
            else
            {
                System.out.println("request code error");
            }
        }
        
        return bitmap;
    }
    
    
    //カメラを起動
    public void startCamera(Activity activity)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        
        try
        {
            //カメラアプリが書き込めるよう一時ファイルを作成
            FileOutputStream fileOutputStream = activity.openFileOutput("temp_picture.jpg", Activity.MODE_PRIVATE);
            fileOutputStream.close();
            //ファイルは非公開のまま、TempPictureProviderを通してカメラアプリへ書き込みを許可
            intent.putExtra(MediaStore.EXTRA_OUTPUT, TempPictureProvider.CONTENT_URI);
            
            // Code 2 is the value loadResultBitmap checks for a camera result.
            activity.startActivityForResult(intent, 2);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    
    //ギャラリーを起動
    public void startGallery(Activity activity)
    {
        Intent intent = new Intent(Intent.ACTION_PICK,  null);
        // The picker receives an image directory MIME type, so it offers images and returns the
        // chosen one's content Uri.
        intent.setType("vnd.android.cursor.dir/image");
        
        // Code 1 is the value loadResultBitmap checks for a gallery result.
        activity.startActivityForResult(intent, 1);
    }
}
