/*
 * Runs the start screen: a ViewFlow of tutorial pages with a circle indicator, camera and gallery
 * buttons, a test ad banner, and on some launches a dialog about more apps. When a result comes
 * back in onActivityResult, ImagePicker turns it into a bitmap. A non-null bitmap is stored in
 * BitmapStore and RotateActivity opens, and from there the flow goes on to colour picking, drawing
 * and the mosaic screen. A static field exposes the live instance to other code.
 */
package prisavex.nudebooth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Random;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.R;
import prisavex.nudebooth.util.ImagePicker;
import prisavex.tutorial.TutorialAdapter;

public class MainActivity extends Activity{
	
	/**
	 * Kept as a field so that the same picker handles every result that arrives in
	 * onActivityResult.
	 */
	ImagePicker imagePicker = new ImagePicker();
	/**
	 * The most recently created instance, set in onCreate and cleared in onDestroy. It stays null until then.
	 */
	private static MainActivity instance=null;
	private ViewFlow viewFlow;
	
	public static MainActivity getInstance(){
		return instance;
	}

	
	private void startRotateActivity(){
		Intent intent = new Intent(MainActivity.this, RotateActivity.class);
        startActivity(intent);
	}
	
	private void showMoreAppsDialog(){
		
		 // The static instance is the dialog's context here. showMoreAppsDialog is called only
		 // from onCreate, after instance has been set to this.
		 AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MainActivity.getInstance());
	     alertBuilder.setMessage("More free apps at play store");
	     // The dialog cannot be cancelled, so it only closes through the Cancel or Play store
	     // button.
	     alertBuilder.setCancelable(false);
	     
	     alertBuilder.setNeutralButton("Cancel", new MoreAppsCancelListener(MainActivity.this));
	     alertBuilder.setNegativeButton("Play store", new MoreAppsStoreListener(MainActivity.this));
	     AlertDialog alert = alertBuilder.create();
	     alert.show();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        
		
		// A null bitmap leaves BitmapStore unchanged and keeps the user on this screen.
		Bitmap bitmap = imagePicker.loadResultBitmap(this, requestCode, resultCode, data);
		if (bitmap != null)
        {
    		BitmapStore.setImageBitmap(bitmap);

    		startRotateActivity();
        }
    }
	 
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on to the ViewFlow as well, because the activity handles
        // the change itself.
        viewFlow.onConfigurationChanged(newConfig);
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.main_layout);
        
        TextView t = (TextView) findViewById(R.id.flowText);
        t.setSelected(true);
        
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        // The adapter supplies one page per tutorial image. The second argument sets the first
        // page as the starting position.
        viewFlow.setAdapter(new TutorialAdapter(this), 0);
        
        
        CircleFlowIndicator indicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indicator);
        
        
        ImageButton cameraButton = (ImageButton) findViewById(R.id.btn_get_camera);
        ImageButton galleryButton = (ImageButton) findViewById(R.id.btn_get_gallery);
       
        cameraButton.setOnClickListener(new CameraClickListener(MainActivity.this));
        galleryButton.setOnClickListener(new GalleryClickListener(MainActivity.this));
        
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest();
        // setTesting(true) asks the ads library for test ads instead of live ones.
        adRequest.setTesting(true);
        adView.loadAd(adRequest);
        
        // show the "more apps" dialog on about one launch in five
        Random rand = new Random();
        if(rand.nextInt(5)==0)
        	showMoreAppsDialog();
        
    }
    
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The field is cleared only if it still points to this activity, so a newer instance
        // created before this one is destroyed stays reachable.
        if(instance==this)
        	instance=null;
    }
    
    
   
}
