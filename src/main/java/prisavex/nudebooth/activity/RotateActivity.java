/*
 * Shows the picked image and lets the user rotate it before choosing colours. The ImageView starts
 * with the image from BitmapStore. The rotate button starts a RotateTask, which turns the stored
 * image on a background thread while dialog 1 is shown, and RotateProgressHandler then puts the
 * new bitmap into rotateImage. Next opens ColorPickActivity, Back goes to the previous screen, and
 * Home returns to MainActivity.
 */
package prisavex.nudebooth.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.R;

public class RotateActivity extends Activity{
                                       
	
	ProgressDialog progressDialog;
	/**
	 * Set by RotateTask before it shows dialog 1 and cleared by RotateDoneHandler when the
	 * rotation has ended.
	 */
	boolean busy;
	ImageView rotateImage;

	@Override
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rotate_layout);
        
        TextView t = (TextView) findViewById(R.id.flowText);
        t.setSelected(true);
        
        rotateImage = (ImageView) findViewById(R.id.rotateImage);
        
        ImageButton homeBtn = (ImageButton) findViewById(R.id.btnHome);
        ImageButton backBtn = (ImageButton) findViewById(R.id.btnRotatePrev);
        ImageButton nextBtn = (ImageButton) findViewById(R.id.btnRotateNext);
        ImageButton rotateBtn = (ImageButton) findViewById(R.id.btnRotate);
        
        // Shows whatever MainActivity stored in BitmapStore before starting this screen.
        rotateImage.setImageBitmap(BitmapStore.getImageBitmap());
        
        homeBtn.setOnClickListener(new RotateReturnClickListener(RotateActivity.this));
        nextBtn.setOnClickListener(new RotateToColorListener(RotateActivity.this));
        backBtn.setOnClickListener(new RotateBackListener(RotateActivity.this));
        rotateBtn.setOnClickListener(new RotateImageListener(RotateActivity.this));
    }
	
	@Override
	protected Dialog onCreateDialog(int key) {
		Dialog dialog = null;
		switch (key) {

		case 1:
			progressDialog = new ProgressDialog(RotateActivity.this);
			progressDialog.setCancelable(false);
			progressDialog.setIcon(android.R.drawable.ic_dialog_info);
			// RotateTask replaces this title with its own right after showDialog.
			progressDialog.setTitle("Saving ...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMax(100);
			// RotateTask sets busy before it calls showDialog, so the dialog stays up for a
			// rotation. Only a dialog created while idle is dismissed at once.
			if (busy == false)
				new RotateDismissHandler(RotateActivity.this).sendEmptyMessage(0);
			dialog = progressDialog;
			break;
		}
		return dialog;
	}
}
