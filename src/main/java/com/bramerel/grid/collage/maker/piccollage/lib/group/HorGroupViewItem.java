/*
 * A LinearLayout item that can show or hide a back icon view and keeps a listener; its onMeasure
 * defers entirely to LinearLayout.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.group;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class HorGroupViewItem extends LinearLayout {
	View backIconView;
	
	private OnHorGroupViewItemListener listener;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	

	public void setIsShowbackIconView(boolean visible) {
		// Hiding uses INVISIBLE rather than GONE, so the icon keeps its space and the item's size
		// does not change when it is toggled.
		backIconView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	
	public interface OnHorGroupViewItemListener {
	}
	
	public void setOnHorGroupViewItemListener(OnHorGroupViewItemListener listener) {
		this.listener = listener;
	}



	/**
	 * backIconView is never assigned here, so setIsShowbackIconView needs it set first.
	 */
	protected HorGroupViewItem(Context context) {
		super(context);
	}
}
