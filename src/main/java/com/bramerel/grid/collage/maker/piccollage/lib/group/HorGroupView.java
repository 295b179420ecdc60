/*
 * A horizontal LinearLayout meant to hold group items. The two-argument constructor stores the
 * group sizes array and asks a BackgroundResourceProvider, built with that array and the value 2,
 * for an item count. Both constructors then run init, which sets the orientation and requests a
 * layout. The listener setter only stores the listener it is given.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.group;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dordetra.bcollage.view.widget.background.BackgroundResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class HorGroupView extends LinearLayout {
	private Handler handler = new Handler();
	private List<HorGroupViewItem> items = new ArrayList<HorGroupViewItem>();
	
	private	int[] groupSizes;
	private OnHorMatchGroupViewListener listener;
	
	private int count;  //item count 

	public interface OnHorMatchGroupViewListener {

	};
	

	public HorGroupView(Context context, int[] groupSizes) {
		super(context);
		this.groupSizes = groupSizes;
		// The count is read once, at construction. The XML constructor skips this line, so there
		// count stays zero and groupSizes stays null.
		count = new BackgroundResourceProvider(getContext(), 2, groupSizes).getCount();
		init();
	}

	public HorGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// The orientation is set before refresh, so the layout pass that refresh requests arranges
		// children side by side.
		setOrientation(LinearLayout.HORIZONTAL);
		refresh();
	}

	public void refresh() {
		requestLayout();
	}


	

	public void setOnHorMatchGroupViewgroupListener(OnHorMatchGroupViewListener listener) {
		this.listener = listener;
	}


	
}
