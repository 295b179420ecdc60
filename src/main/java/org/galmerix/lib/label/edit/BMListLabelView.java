/*
 * Label picker panel: a three-page ViewPager with one tab button per page. Tapping a tab clears
 * all three selections, selects that tab and moves the pager. Swiping runs the same
 * clear-then-select through BMListPageListener, so at most one tab shows as selected. The pager's
 * adapter is told when the panel turns visible or invisible, and chosen drawers and back presses
 * leave through ListChangedListener.
 */
package org.galmerix.lib.label.edit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.galmerix.lib.label.R;
import org.galmerix.lib.text.BMTextDrawer;

public class BMListLabelView extends FrameLayout {
	public interface ListChangedListener {
		void onDrawerSelected(BMTextDrawer pDrawer);

		void onListRefresh();
	}

	public BMListLabelView(Context pContext) {
		super(pContext);
		initViews();
	}

	public BMListLabelView(Context paramContext, AttributeSet paramAttrs) {
		super(paramContext, paramAttrs);
		initViews();
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		super.onTouchEvent(paramMotionEvent);
		// Always returns true, so touches on the panel are consumed rather than falling through to
		// views behind it.
		return true;
	}

	public void setListChangedListener(
			BMListLabelView.ListChangedListener paramListChangedListener) {
		this.listener = paramListChangedListener;
	}

	@Override
	public void setVisibility(int paramInt) {
		super.setVisibility(paramInt);
		if (null != this.adapter) {
			// 0 is View.VISIBLE; for GONE the adapter gets neither call, and without an adapter
			// only the visibility changes.
			if (paramInt == 0) {
				this.adapter.onShown();
				return;
			}
			if (paramInt == INVISIBLE) {
				this.adapter.onHidden();
				return;
			}
		}
	}

	/**
	 * Called before a tab is selected, both by the tab click listeners and by the page listener.
	 */
	final void clearSelection() {
		this.newYearButton.setSelected(false);
		this.loveButton.setSelected(false);
		this.labelButton.setSelected(false);
	}

	public void initViews() {
		((LayoutInflater) getContext().getSystemService("layout_inflater"))
				.inflate(R.layout.bm_list_label_view, this, true);

		this.pager = ((ViewPager) findViewById(R.id.label_view_pager));

		this.adapter = new BMListPagerAdapter(this);
		this.pager.setAdapter(this.adapter);
		// The adapter is set before the page listener, and both before the tab buttons are wired.
		this.pager.setOnPageChangeListener(new BMListPageListener(this));

		findViewById(R.id.button_back).setOnClickListener(
				new ListCancelClickListener(this));

		newYearButton = this.findViewById(R.id.btn_label_new_year);
		newYearButton.setOnClickListener(new NewYearClickListener(this));

		loveButton = this.findViewById(R.id.btn_label_love);
		loveButton.setOnClickListener(new LoveClickListener(this));

		labelButton = this.findViewById(R.id.btn_label_label);
		labelButton.setOnClickListener(new LabelClickListener(this));

		// Page 0 is where the pager starts, so its tab is marked selected to match.
		newYearButton.setSelected(true);
	}

	/**
	 * Does nothing when no listener has been set.
	 */
	public void notifyDrawerSelected(BMTextDrawer pDrawer) {
		if (null != listener) {
			listener.onDrawerSelected(pDrawer);
		}
	}

	View newYearButton;
	View loveButton;
	View labelButton;
	ViewPager pager;
	protected BMListLabelView.ListChangedListener listener;
	private BMListPagerAdapter adapter;
}
