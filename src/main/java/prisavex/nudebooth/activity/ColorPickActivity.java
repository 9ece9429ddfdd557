/*
 * Runs the colour-picking screen around the SourceImageView from its layout. Home returns to
 * MainActivity, Back goes to the previous screen, and Next hands the picked colours on to
 * DrawActivity through ColorPickNextListener.
 */
package prisavex.nudebooth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import prisavex.nudebooth.R;
import prisavex.nudebooth.view.SourceImageView;

public class ColorPickActivity extends Activity{
	
     /**
      * Package-visible so that ColorPickNextListener can read the selection state and the colours
      * from it.
      */
     SourceImageView sourceImage;
     
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorpic_layout);
        TextView t = (TextView) findViewById(R.id.flowText);
        t.setSelected(true);
        
        sourceImage = (SourceImageView) findViewById(R.id.sourceImage);
        ImageButton homeBtn = (ImageButton) findViewById(R.id.btnHome);
        ImageButton backBtn = (ImageButton) findViewById(R.id.btnColorPrev);
        ImageButton nextBtn = (ImageButton) findViewById(R.id.btnColorNext);
        
        
        homeBtn.setOnClickListener(new ColorPickHomeListener(ColorPickActivity.this));
        nextBtn.setOnClickListener(new ColorPickNextListener(ColorPickActivity.this));
        backBtn.setOnClickListener(new ColorPickBackListener(ColorPickActivity.this));
        
    }
    
    @Override
    public void onResume() {
    	
    	
    	// The view is only found in onCreate, so this null check protects a resume that happens
    	// without it. reload comes before invalidate so that the redraw uses the reloaded state.
    	if(sourceImage!= null){
    		sourceImage.reload();

    		sourceImage.invalidate();
    	}
    		
    	
        super.onResume();
    }
    
}
