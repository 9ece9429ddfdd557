/*
 * Runs the drawing screen, where the user paints over the picture in a DrawView. One Paint is
 * built here and shared by reference with the DrawView and with BrushListener and EraserListener,
 * which switch it between painting and clearing. Its colour is the first colour that
 * ColorPickNextListener stored in BitmapStore. DrawNextListener starts a MosaicTask from this
 * activity. onCreateDialog builds progress dialog 1, which DrawDismissHandler closes.
 */
package prisavex.nudebooth.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.R;
import prisavex.nudebooth.view.DrawView;

public class DrawActivity extends Activity{
                                 
	/**
	 * Read when dialog 1 is first created: false there means nothing is running, and the dialog is
	 * dismissed again at once.
	 */
	boolean busy; 
	DrawView drawView;
	Paint paint;
	ProgressDialog progressDialog;
	ImageButton brushButton,eraserButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draw_layout);
        
        TextView t = (TextView) findViewById(R.id.flowText);
        t.setSelected(true);
        
        
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Round caps and joins with a 30-pixel width give thick strokes without sharp corners.
        paint.setStrokeWidth(30);
        
        
        ArrayList colors = BitmapStore.getColors();
        // An empty colour list leaves the Paint at its default colour instead of failing on
        // get(0).
        if(colors.size()>0){
        	paint.setColor((Integer)colors.get(0));
        }
        
        
        drawView = (DrawView) findViewById(R.id.drawView);
        drawView.setPaint(paint);
        
        ImageButton homeBtn = (ImageButton) findViewById(R.id.btnHome);
        
        
        
        ImageButton backBtn = (ImageButton) findViewById(R.id.btnColorPrev);
        ImageButton nextBtn = (ImageButton) findViewById(R.id.btnColorNext);
        brushButton = (ImageButton) findViewById(R.id.btnBrush);
        eraserButton = (ImageButton) findViewById(R.id.btnEraser);

        
        homeBtn.setOnClickListener(new DrawHomeListener(DrawActivity.this));
        brushButton.setOnClickListener(new BrushListener(DrawActivity.this));
        eraserButton.setOnClickListener(new EraserListener(DrawActivity.this));
        backBtn.setOnClickListener(new DrawBackListener(DrawActivity.this));
        nextBtn.setOnClickListener(new DrawNextListener(DrawActivity.this));
    }
	
	@Override
	protected Dialog onCreateDialog(int key) {
		Dialog dialog = null;
		switch (key) {

		case 1:
			progressDialog = new ProgressDialog(DrawActivity.this);
			progressDialog.setCancelable(false);
			progressDialog.setIcon(android.R.drawable.ic_dialog_info);
			progressDialog.setTitle("Progress...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMax(100);
			// The message goes to this thread's queue, so an idle dialog is dismissed just after
			// it appears. showDialog calls onCreateDialog only on the first request, so this check
			// runs only once per activity.
			if (busy == false)
				new DrawDismissHandler(DrawActivity.this).sendEmptyMessage(0);
			dialog = progressDialog;
			break;
		}
		return dialog;
	}
}
