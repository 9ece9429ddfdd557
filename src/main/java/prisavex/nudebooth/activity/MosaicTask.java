/*
 * Builds the mosaic result from the user's strokes on a worker thread. The constructor runs on the
 * UI thread: it shows progress, captures the strokes as a mask bitmap and then starts the thread.
 * run() applies the effect, stores the result in BitmapStore and sends code 2.
 * MosaicProgressHandler then calls startMosaicActivity().
 */
package prisavex.nudebooth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.effect.MosaicEffect;

class MosaicTask implements Runnable
{
	final DrawActivity activity;
    private Handler handler;
    private Bitmap mask;
    
    
    public MosaicTask(DrawActivity activity)
    {
    	this.activity = activity;
    	
        activity.busy = true;
        activity.showDialog(1);
        activity.progressDialog.setTitle("Mosaic...");
        activity.progressDialog.setProgress(0);
        handler = new MosaicProgressHandler(this);
        
        //ユーザーが描いたモザイク線を発見
        activity.drawView.setPictureDraw(false);
        activity.drawView.buildDrawingCache();
        mask = activity.drawView.getDrawingCache();
        activity.drawView.setPictureDraw(true);
        
        new Thread(this).start();
    }
    
    final void startMosaicActivity()
    {
        Intent intent = new Intent(activity, MosaicActivity.class);
        
        activity.startActivity(intent);
    }
    
    
	@Override
	public void run()
	{
	    //モザイク画像を作成
	    Bitmap effectBitmap = MosaicEffect.applyMosaic(mask, BitmapStore.getPreviewBitmap(), mask.getWidth(), mask.getHeight(), (Integer) BitmapStore.getColors().get(0), BitmapStore.getColors());
	    BitmapStore.setMaskBitmap(effectBitmap);

        // This path only ever reports success (2).
        handler.sendEmptyMessage(2);
	}
}
