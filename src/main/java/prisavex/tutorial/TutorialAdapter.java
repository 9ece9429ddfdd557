/*
 * Supplies a fixed list of five tutorial drawables to the ViewFlow, one ImageView page per
 * drawable, and reuses a recycled page view when one is passed in.
 */
package prisavex.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prisavex.nudebooth.R;

public class TutorialAdapter extends BaseAdapter{

	private static final int[] tutorialImages = new int[]{
		R.drawable.tut_rotate,
		R.drawable.tut_pick,
		R.drawable.tut_draw,
		R.drawable.tut_save1,
		R.drawable.tut_save2
	};
	private LayoutInflater inflater;
	
	public TutorialAdapter(Context context){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return tutorialImages.length;
	}

	@Override
	public Object getItem(int position) {
		// A page carries no data beyond its index, so the position serves as both the item and its
		// id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
        // A page is inflated only when no recycled view is passed. A recycled view just gets its
        // image replaced below.
        if (convertView == null) {
        	view = inflater.inflate(R.layout.image_item, null);
        }
        
		ImageView imageView = (ImageView) view.findViewById(R.id.imgView);
		imageView.setImageResource(tutorialImages[position]);
        
		return view;
	}
	
	

}
