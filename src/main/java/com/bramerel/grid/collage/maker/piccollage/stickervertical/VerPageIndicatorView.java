/*
 * Draws a centered horizontal row of dots, one per page. setPageCount rebuilds the dots and
 * highlights the first one, and setSelectedPage restyles them for a chosen page. The dot list
 * stays null until setPageCount runs, so that call must come first.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.util.ScreenUtils;

public class VerPageIndicatorView extends LinearLayout {

	private Context context = null;
	/**
	 * Written in dp and turned into pixels once in init; after construction both hold pixel sizes.
	 */
	private int dotSize				= 5;
	private int dotMargin			= 5;
	private List<View> dots	= null;

	public void setSelectedPage(int curPage) {
		for (int i = 0; i < dots.size(); i++) {

			// A page outside 0..count−1 leaves every dot unselected.
			if (i == curPage) {
				dots.get(i).setBackgroundResource(R.drawable.indicator_circle_selected);
			}
			else {
				dots.get(i).setBackgroundResource(R.drawable.indicator_circle);
			}
		}
	}

	public VerPageIndicatorView(Context context) {
		this(context, null);
	}

	public VerPageIndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VerPageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		
		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.HORIZONTAL);
		
		dotSize		= ScreenUtils.dip2px(context, dotSize);
		dotMargin	= ScreenUtils.dip2px(context, dotMargin);
	}

	public void setPageCount(int count) {
		if (dots == null)
			dots = new ArrayList<>();
		else {
			dots.clear();
			removeAllViews();
		}

		// One LayoutParams object is shared by every dot, giving each a square of dotSize with
		// dotMargin on all sides.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
		lp.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);

		for (int i = 0; i < count; i++) {
			View v = new View(context);
			v.setBackgroundResource(R.drawable.dot_bg_unpress);
			
			addView(v, lp);
			dots.add(v);
		}

		if(dots.size()>0){
			// Only the first dot gets the pressed look here; setSelectedPage uses a different pair
			// of drawables afterward.
			dots.get(0).setBackgroundResource(R.drawable.dot_bg_press_hard);
		}
	}
}
