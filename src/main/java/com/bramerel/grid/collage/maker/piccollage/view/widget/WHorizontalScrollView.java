/*
 * A vertical ScrollView, whatever its name, that wraps a two-column GridLayout created in code.
 * Callers add item views to the grid that getLinearLayout returns. The grid fills the width and
 * grows with its content, so the view scrolls once the rows are taller than the view itself.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;

public class WHorizontalScrollView extends ScrollView {
	/**
	 * An empty interface; a listener set through the setter is only stored.
	 */
	public interface OnItemClickListener {

	}

	private GridLayout gridLayout;

	public WHorizontalScrollView(Context context) {
		super(context);
		initView(context);
	}

	public WHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public GridLayout getLinearLayout() {
		return gridLayout;
	}

	private void initView(Context context) {
		gridLayout = new GridLayout(context);
		// Children fill across each row first. For example, the fifth child is placed in the first
		// column of the third row.
		gridLayout.setColumnCount(2);
		// FrameLayout params are used because ScrollView lays out its child as a FrameLayout. The
		// wrap-content height lets the grid grow past the view's height.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		gridLayout.setLayoutParams(params);
		addView(gridLayout);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	private OnItemClickListener itemClickListener;
}
