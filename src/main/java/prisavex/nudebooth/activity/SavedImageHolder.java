/*
 * One holder serves every save from a MosaicActivity, so each new media store record replaces the
 * one from the previous save.
 */
package prisavex.nudebooth.activity;

import android.net.Uri;

//最後に保存した画像のUriを保持
public class SavedImageHolder
{
	final MosaicActivity activity;
	
	
    public Uri savedUri;
    
    
    public SavedImageHolder(MosaicActivity activity)
    {
    	this.activity = activity;
    }
}
