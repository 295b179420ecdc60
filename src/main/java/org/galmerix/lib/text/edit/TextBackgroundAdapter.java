/*
 * Lists a fixed set of text background choices and applies the clicked one to the text view.
 * Position 0 removes the background. Every other position paints its color into a small RGB_565
 * bitmap, wraps that as a background image drawable tied to the text drawer and sets it on the
 * text view. Item views are reused through a holder kept in each view's tag.
 */
package org.galmerix.lib.text.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.galmerix.lib.text.R;
import org.galmerix.lib.text.draw.TextBackgrounds;

public class TextBackgroundAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
	private Context context;
    private BMTextFixedView textView;
    /**
     * Indexed by position: entry 0 is a drawable shown for no background, and entries 1 to 16 are
     * color resources running from 16 down to 1.
     */
    private int[] colorResIds;
	
    public TextBackgroundAdapter(Context context, BMTextFixedView textView)
    {
    	colorResIds = new int[] { R.drawable.bm_none, 
    			 				  R.color.text_bg_color_16,
    							  R.color.text_bg_color_15, 
    							  R.color.text_bg_color_14, 
    							  R.color.text_bg_color_13, 
    							  R.color.text_bg_color_12, 
    							  R.color.text_bg_color_11,
    							  R.color.text_bg_color_10, 
    							  R.color.text_bg_color_9,
    							  R.color.text_bg_color_8,
		    					  R.color.text_bg_color_7,
		    					  R.color.text_bg_color_6,
		    					  R.color.text_bg_color_5,
		    					  R.color.text_bg_color_4, 
		    					  R.color.text_bg_color_3,
		    					  R.color.text_bg_color_2,
		    					  R.color.text_bg_color_1
    					        };
    	
        this.context = context;
        this.textView = textView;
    }

	@Override
	public int getCount() {
		return colorResIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by their position; the adapter holds no item objects.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		ImageView imageView = null;
		
		// A row is inflated only when there is no view to recycle; on reuse, the holder cached in
		// the tag avoids another findViewById lookup.
		if (convertView == null) {
			convertView = (LinearLayout) ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bm_systext_text_background_item, null);
			imageView = (ImageView) convertView.findViewById(R.id.text_bg_iamge);
			viewHolder = new ViewHolder();
			viewHolder.imageView = imageView;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			imageView = viewHolder.imageView;
		}
		
		// Position 0 shows the drawable, and every other position shows its color resource as the
		// swatch.
		imageView.setImageResource(colorResIds[position]);
		return convertView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, 
							View view, 
							int position, 
							long id) {
		//clear the background first
		if(position == 0){
			textView.clearBackground();
			textView.invalidate();
		} else {
			textView.clearBackground();			
			int w = (int) context.getResources().getDimension(R.dimen.text_bg_image_w);
			int h = (int) context.getResources().getDimension(R.dimen.text_bg_image_h);
			// The bitmap size comes from dimension resources, and the bitmap is filled with one
			// opaque color, so a format without alpha is used.
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(context.getResources().getColor(colorResIds[position]));
			
			TextBackgrounds.BackgroundImageDrawable bg = new TextBackgrounds.BackgroundImageDrawable(textView.getTextDrawer(), 
					new BitmapDrawable(context.getResources(), bitmap), new Rect(-15, -10, 15, 10));
			// Only the first background argument is given; the other four are null.
			textView.setBgImage(bg, null, null, null, null);	
			textView.invalidate();	
		}
	}
	
	private static class ViewHolder {
		public ImageView imageView;
	}

}
