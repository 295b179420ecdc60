/*
 * A horizontal scroll view, with its scroll bar hidden, that wraps a single HorGroupView. initView
 * builds the group view from the sizes array and gives it an adapter that points back to this
 * parent. Both touch methods first check scrollDisabled. When the flag is set, interception is
 * refused so children get the events, and onTouchEvent consumes events without scrolling.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.group;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class HorScrollGroupViewParent extends HorizontalScrollView {
	private boolean scrollDisabled;


	private int[] sizes;

	HorGroupView groupView;

	public static interface OnHorScrollGroupViewParentListener {
	};


	public HorScrollGroupViewParent(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		setHorizontalScrollBarEnabled(false);
		setBackgroundColor(Color.parseColor("#fefdfdfd"));
		
		groupView = new HorGroupView(getContext(), sizes);

		groupView.setOnHorMatchGroupViewgroupListener(new HorGroupViewListenerAdapter(this));

		// A HorizontalScrollView takes only one direct child, so the group view is that child; it
		// fills the parent's width and wraps its own height.
		addView(groupView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private void setParentScrollAble(boolean flag) {
		// Passing !flag means true lets ancestors intercept touches again, while false stops them
		// from doing so.
		requestDisallowInterceptTouchEvent(!flag);
	}

	public boolean isScrollDisabled() {
		return this.scrollDisabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When disabled, returning false leaves touches to the child views instead of turning
		// drags into scrolls.
		if (isScrollDisabled()) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes the event, so no scrolling happens and the event is not passed
		// up.
		if (isScrollDisabled()) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void setOnHorScrollGroupViewParentListener(OnHorScrollGroupViewParentListener listener) {
		this.listener = listener;
	}

	public OnHorScrollGroupViewParentListener listener;
}
