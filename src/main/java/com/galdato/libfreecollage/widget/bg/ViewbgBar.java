/*
 * Background picker bar with a horizontal list of group icons above a pager of background grids.
 * The constructor inflates the layout, initialises the online background store, builds the group
 * list from a BgResourceSource and opens group 0. Tapping a group marks it selected and swaps in a
 * new pager adapter for that position. Background picks travel from the grid through
 * ResourceListener to the BgCallback set by setBgOnClickListener. The context must be a
 * BaseFragmentActivity, whose fragment manager hosts the pages.
 */
package com.galdato.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.config.ConfigItem;
import com.galdato.libfreecollage.config.DeviceConfig;

import org.galmerix.lib.activity.BaseFragmentActivity;
import org.galmerix.lib.onlinestore.activity.OnlineStoreActivity;
import org.galmerix.lib.onlinestore.res.manager.OnlineResManager;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.galmerix.viewpagerindicator.BMCirclePageIndicator;
import org.galmerix.viewpagerindicator.PageIndicator;

public class ViewbgBar extends FrameLayout implements AdapterView.OnItemClickListener,
		ConfigItem {
	boolean enabled = false;
	private BMWBHorizontalListView horizontalListView;
	ViewPager pager;
	BgPagerAdapter pagerAdapter;
	PageIndicator pageIndicator;
	BgResourceSource bgSource;
	ResListAdapter groupAdapter;
	BgCallback callback;
	View moreView, backView;

    public ViewbgBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		String inflater = Context.LAYOUT_INFLATER_SERVICE;

		LayoutInflater li;
		li = (LayoutInflater) getContext().getSystemService(inflater);
		li.inflate(R.layout.view_selector_bg, this, true);

		enabled = DeviceConfig.isLargeScreen(getContext());
		pager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (BMCirclePageIndicator) findViewById(R.id.indicator);

        OnlineResManager.init(getContext(), OnlineStoreActivity.TYPE_BACKGROUND);
        bgSource = new BgResourceSource(context, 0,
                OnlineResManager.getResList(OnlineStoreActivity.TYPE_BACKGROUND));


		horizontalListView = (BMWBHorizontalListView) findViewById(R.id.horizontalListView1);
		horizontalListView.setOnItemClickListener(this);

		backView = findViewById(R.id.vBack);
		backView.setOnClickListener(new BarCallbackClickListener(this));

		findViewById(R.id.image_back).setOnClickListener(
				new BarCallbackAltClickListener(this));

		moreView = findViewById(R.id.vMore);
		moreView.setOnClickListener(new BarListenerClickListener(this));

		findViewById(R.id.image_more).setOnClickListener(
				new BarListenerAltClickListener(this));

		// The new-content badge stays in the layout either way; INVISIBLE keeps its space instead
		// of collapsing it.
		if (OnlineResManager.hasNew(OnlineStoreActivity.TYPE_BACKGROUND)) {
			findViewById(R.id.image_new).setVisibility(View.VISIBLE);
		} else{
			findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
		}

		setStickerGroupAdapter(bgSource);

		setStickerAdapter(0);

	}

	/**
	 * Throws ClassCastException when the view is inflated in any other kind of context.
	 */
	private BaseFragmentActivity getMyContext() {
		return (BaseFragmentActivity) getContext();
	}

	/**
	 * BgPagerAdapter fixes its group at construction, so switching groups builds a new one. The
	 * old adapter first loses its callback and has its last built page cleared.
	 */
	private void setStickerAdapter(int groupIndex) {
		if (pagerAdapter != null) {
			pagerAdapter.setCallback(null);

			pagerAdapter.releaseCurrent();
			pagerAdapter = null;
		}
		pagerAdapter = new BgPagerAdapter(getMyContext()
				.getSupportFragmentManager(), getMyContext(), groupIndex);
		pagerAdapter.setCallback(new ResourceListener());

		pager.setAdapter(pagerAdapter);

		// The indicator is re-bound and reset to the first page so it reflects the new adapter's
		// page count.
		pageIndicator.setViewPager(pager);
		pageIndicator.setCurrentItem(0);
		pageIndicator.notifyDataSetChanged();

	}

	private void setStickerGroupAdapter(ResManager source) {

		// The group list is built only once; while groupAdapter is set, later calls are ignored
		// whatever source they pass.
		if (groupAdapter == null) {
			int count = source.getCount();

			BMWBRes[] buttons = new BMWBRes[count];

			for (int i = 0; i < count; i++) {
				buttons[i] = source.getRes(i);
			}

			groupAdapter = new ResListAdapter(
					getContext(), buttons);

			groupAdapter.setItemLayout(50, 50, 42);

			this.horizontalListView.setAdapter(this.groupAdapter);
			this.horizontalListView.setOnItemClickListener(this);

		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int from, long arg3) {
		ResListAdapter ra = (ResListAdapter) this.horizontalListView
				.getAdapter();
		ra.setSelectPosition(from);
		setStickerAdapter(from);
	}

	public void setBgOnClickListener(BgCallback callback) {
		this.callback = callback;
	}

	public interface BgCallback {
		public abstract void onBgSelected(BMWBRes res, String details);

		public abstract void onBack();

		public abstract void onMore();
	}

	public class ResourceListener implements
			BackgroundGridFragment.OnBackgroundSelectedListener {

		@Override
		public void onBackgroundSelected(BMWBRes r, int index) {
			if (callback != null) {
				// The grid position is dropped, and the details text is always empty.
				callback.onBgSelected(r, "");
			}
		}
	}

	/**
	 * Adapters are detached from the list and pager before the fields are nulled, and the pager
	 * adapter's last page is cleared last. After this the bar holds no callback, views or sources.
	 */
	public void release() {
		OnlineResManager.release();
		callback = null;

		pageIndicator = null;
		backView = null;
		moreView = null;
		if(horizontalListView != null){
			horizontalListView.setAdapter(null);
			horizontalListView = null;
		}
		if(pager != null){
			pager.setAdapter(null);	
			pager = null;
		}
		if (groupAdapter != null) {
			groupAdapter.dispose();
		}

		groupAdapter = null;

		bgSource = null;

		if (pagerAdapter != null) {
			pagerAdapter.setCallback(null);

			pagerAdapter.releaseCurrent();
			pagerAdapter = null;
		}
	}
}
