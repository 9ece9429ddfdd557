/*
 * Asks the media scanner to index one file without blocking the caller. The constructor stores the
 * path and type, then connects. The connection callback starts the scan, and the scan-complete
 * callback disconnects. Callers create it and let it go, as ImageSaveTask does.
 */
package prisavex.nudebooth.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;

//ファイルのスキャンをMediaScannerへ依頼
public class MediaScanNotifier implements MediaScannerConnectionClient
{
    private MediaScannerConnection scanner;  //MediaScanner 
    private String filePath;   //スキャンするファイルのパス
    private String mimeType;   //例: image/png
    
    
    public MediaScanNotifier(Context context, String filePath, String mimeType)
    {
    	this.filePath = filePath;
    	this.mimeType = mimeType;
    	// scanner must be set before connect(), because the callback uses it to scan.
    	scanner = new MediaScannerConnection(context, this);
    	
    	scanner.connect();
    }
    
    @Override
    public void onMediaScannerConnected()
    {
    	scanner.scanFile(filePath, mimeType);
    }
    
    @Override
    public void onScanCompleted(String path, Uri uri)
    {
    	scanner.disconnect();
    }
}
