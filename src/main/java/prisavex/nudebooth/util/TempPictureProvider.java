/*
 * Serves one private file, temp_picture.jpg in the app's files folder, through a content Uri, so
 * another app handed CONTENT_URI, such as a camera, can write a picture into it. The file is
 * opened on each openFile call. Query, insert, delete and update do nothing and return null or
 * zero.
 */
package prisavex.nudebooth.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

//カメラアプリにアプリ専用の一時ファイルtemp_picture.jpgだけを開かせる
//Uriの権限は撮影Intentに付き、ファイル自体は他のアプリから書き込めない
public class TempPictureProvider extends ContentProvider
{
    public static final Uri CONTENT_URI = Uri.parse("content://prisavex.nudebooth.picture/temp_picture.jpg");
    
    
    @Override
    public boolean onCreate()
    {
        // There is nothing to set up, because openFile works out the file path each time it is
        // called.
        return true;
    }
    
    
    //どのUriでも一時ファイルを開く。フォルダの外のファイルは開かない
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        File imageFile = new File(getContext().getFilesDir(), "temp_picture.jpg");
        // The mode argument is ignored. The file is always opened read-write, created if absent
        // and truncated, so a picture written through the descriptor replaces any earlier one.
        return ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
    }
    
    
    @Override
    public String getType(Uri uri)
    {
        // Every Uri reports JPEG, since only the one file is served.
        return "image/jpeg";
    }
    
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return null;
    }
    
    
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }
    
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }
    
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
