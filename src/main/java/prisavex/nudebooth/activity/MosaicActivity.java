/*
 * Runs the screen that shows the mosaic result in a MosaicView. Home returns to MainActivity, Back
 * goes to the previous screen, and Save and Share each get their own listener. onCreateDialog
 * builds progress dialog 1 with a saving title and dismisses it at once if busy is false when it
 * is first created.
 */
package prisavex.nudebooth.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import prisavex.nudebooth.R;
import prisavex.nudebooth.view.MosaicView;

public class MosaicActivity extends Activity{
	ProgressDialog progressDialog;
	/**
	 * Null until onCreate finds the view in the layout.
	 */
	MosaicView mosaicView = null;
	/**
	 * Built when the activity object is constructed, before onCreate, so it already exists when
	 * any listener runs.
	 */
	SavedImageHolder savedImageHolder = new SavedImageHolder(this);
	/**
	 * Read only when dialog 1 is first created: false there means the new dialog is closed again
	 * through MosaicDismissHandler.
	 */
	boolean busy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosaic_layout);
        
        TextView t = (TextView) findViewById(R.id.flowText);
        t.setSelected(true);
        
        mosaicView = (MosaicView) findViewById(R.id.mosaicImage);
        
        ImageButton homeBtn = (ImageButton) findViewById(R.id.btnHome);
        ImageButton backBtn = (ImageButton) findViewById(R.id.btnColorPrev);
        ImageButton saveBtn = (ImageButton) findViewById(R.id.btnSave);
        ImageButton shareBtn = (ImageButton) findViewById(R.id.btnShare);
        
        homeBtn.setOnClickListener(new ReturnToMainClickListener(MosaicActivity.this));
        backBtn.setOnClickListener(new BackPressedClickListener(MosaicActivity.this));
        saveBtn.setOnClickListener(new MosaicSaveClickListener(MosaicActivity.this));
        shareBtn.setOnClickListener(new MosaicShareClickListener(MosaicActivity.this));
        
    }
	
	@Override
	protected Dialog onCreateDialog(int key) {
		Dialog dialog = null;
		switch (key) {

		case 1:
			progressDialog = new ProgressDialog(MosaicActivity.this);
			progressDialog.setCancelable(false);
			progressDialog.setIcon(android.R.drawable.ic_dialog_info);
			progressDialog.setTitle("Saving ...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMax(100);
			// The dismiss message goes to this thread's queue, so an idle dialog disappears just
			// after it is shown. showDialog creates the dialog only once, so this check applies
			// only to the first request.
			if (busy == false)
				new MosaicDismissHandler(MosaicActivity.this)
						.sendEmptyMessage(0);
			dialog = progressDialog;
			break;
		}
		return dialog;
	}
}
