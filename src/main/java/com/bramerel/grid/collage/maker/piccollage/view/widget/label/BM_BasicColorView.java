package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.instatextview.edit.BM_TextFixedView;
import org.galmerix.instatextview.edit.TextColorGridAdapter;
import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.widget.colorgallery.BMColorGalleryView;

/**
 * 颜色板
 *
 */
public class BM_BasicColorView extends FrameLayout {

	private BMColorGalleryView colorGallery;
	
	private BM_TextFixedView textView;


	private GridView gridView;
	TextColorGridAdapter adapter;

	public BM_BasicColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);

	}

	/**
	 * Instantiates a new bm basic color view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public BM_BasicColorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);

	}


	/**
	 * Instantiates a new bm basic color view.
	 *
	 * @param context the context
	 */
	public BM_BasicColorView(Context context) {
		super(context);
		initViews(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Size the color gallery from the bottom margin dimension
	    float originalMargin = context.getResources().getDimension(R.dimen.set_mbottom);
		// The px to dip to px round trip turns the margin dimension into whole pixels.
		// jgStickerIndi is in dip.
		int jgStickerIndi = ScreenUtils.px2dip(context, originalMargin);
		int jgIndiHeight = ScreenUtils.dip2px(context, jgStickerIndi);
		
		// The layout params are LinearLayout params with weight 48, so the gallery's parent is
		// expected to be a LinearLayout.
		LinearLayout.LayoutParams indiSnalp = new LinearLayout.LayoutParams(w, jgIndiHeight, 48f);
		colorGallery.setLayoutParams(indiSnalp);
		// Item width is one fifth of the margin in dip, and item height is four times that.
		int colorGalleryW = jgStickerIndi / 5;
		colorGallery.setGalleryItemSize(colorGalleryW, colorGalleryW * 4,  0, true);

		
		// The default pointer is set only on the first layout, when the old size is 0x0. Later
		// resizes keep the current selection.
		if(oldw == 0 && oldh == 0){
			colorGallery.setPointTo(33);
		}
	}

	/**
	 * Sets the view that receives the color changes.
	 *
	 * @param textView the text view
	 */
	public void setColorListener(BM_TextFixedView textView){
		
		this.textView = textView;
	
		//设置颜色变化监听
		adapter = new TextColorGridAdapter(getContext(),textView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(adapter);
		colorGallery.setListener(new TextColorSelectListener(this, textView));
		
	}


	/**
	 * Inits the views.
	 *
	 * @param context the context
	 */
	private void initViews(Context context) {
		// The context field is set here, and onSizeChanged depends on it.
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.j_text_2_color_view, null);
		addView(view);
		colorGallery = (BMColorGalleryView) view
				.findViewById(R.id.j_text_colorGallery);
		colorGallery.setFocusable(true);
		gridView = (GridView) view.findViewById(R.id.j_text_colorGrid);
		// 16777215 is 0x00FFFFFF, which has zero alpha, so the grid selector is invisible.
		gridView.setSelector(new ColorDrawable(16777215));// transparent selector
	}
	
	/** Moves the color pointer to the current text color. */
	public void syncColorPointer(){
		if(textView != null && textView.getTextDrawer() != null){
			int color = textView.getTextDrawer().getTextColorIndex();
			// A negative index means no gallery color is current, so the selection is left
			// unchanged.
			if(color >= 0){
				adapter.clearSelection();
				colorGallery.setPointTo(color);
			}
		}
	}

	private Context context;
}
