/*
 * Sticker picker bar: a horizontal list of sticker groups above a pager of sticker pages with a
 * circle indicator. The constructor loads the online "sticker" resources, builds a
 * StickerGroupAdapter from them and fills the group list; tapping a group rebuilds the pager for
 * that group's position. Sticker taps from the pager reach the registered StickerListener together
 * with an empty directory string. The hosting context must be a BaseFragmentActivity, because the
 * pager adapter is built on its support fragment manager.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.galmerix.lib.activity.BaseFragmentActivity;
import org.galmerix.lib.onlinestore.resource.manager.OnlineResourceManager;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResIconListAdapter;
import org.galmerix.viewpagerindicator.BMCirclePageIndicator;
import org.galmerix.viewpagerindicator.PageIndicator;
import org.syneno.bcollage.R;

import store.data.prefs.StorePrefs;

public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {

    /**
     * context.
     */
    Context context;

    ResIconListAdapter groupWidgetAdapter;

    StickerGroupAdapter groupAdapter;

    StickerListener stickerListener;

    StickerPagerAdapter stickerAdapter;

    ViewPager pager;

    PageIndicator pageIndicator;

    private BMWBHorizontalListView groupListView;

    View backView;

    View moreView;

    /**
     * Captured once from StorePrefs when the bar is constructed.
     */
    boolean newStickersAvailable = false;

    public ViewStickerBar(Context context, AttributeSet attrs) {

        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.c_view_selector_sticker, this, true);

        newStickersAvailable = StorePrefs.hasNewItems(getContext());
        // The pager and indicator must be found before setStickerAdapter runs at the end of the
        // constructor, which binds them together.
        pager = (ViewPager) findViewById(R.id.pager);
        pageIndicator = (BMCirclePageIndicator) findViewById(R.id.indicator);
        this.context = context;
        // Resources are loaded before getResources is read, so downloaded groups are included;
        // building the adapter also resets StickerGroupAdapter's static page counts.
        OnlineResourceManager.loadResources(getContext(), "sticker");
        groupAdapter = new StickerGroupAdapter(context, 0,
                OnlineResourceManager.getResources("sticker"));

        // The list must be found here, before setStickerGroupAdapter fills it.
        groupListView = (BMWBHorizontalListView) findViewById(R.id.horizontalListView1);
        groupListView.setOnItemClickListener(this);

        // add listeners for store items.
        backView = findViewById(R.id.vBack);
        backView.setOnClickListener(new StickerBarPrimaryClickListener(this));

        findViewById(R.id.image_back).setOnClickListener(new StickerBarSecondaryClickListener(this));

        moreView = findViewById(R.id.vMore);
        moreView.setOnClickListener(new StickerBarTertiaryClickListener(this));

        findViewById(R.id.image_more).setOnClickListener(new StickerBarQuaternaryClickListener(this));


        // The new badge's visibility comes from OnlineResourceManager's check, not from
        // newStickersAvailable.
        if (OnlineResourceManager.hasNewResources("sticker")) {
            findViewById(R.id.image_new).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
        }

        setStickerGroupAdapter(groupAdapter);
        // Position 0 is the first built-in group, so the bar opens on it.
        setStickerAdapter(0);
    }

    /**
     * Casts the view's context; a host that is not a BaseFragmentActivity throws
     * ClassCastException here.
     */
    private BaseFragmentActivity getMyContext() {

        return (BaseFragmentActivity) getContext();
    }

    private void setStickerAdapter(int position) {

        // The old adapter loses its listener and has its current fragment cleared before it is
        // replaced, so it no longer forwards taps.
        if (null != stickerAdapter) {
            stickerAdapter.setListener(null);
            stickerAdapter.clearCurrentFragment();
            stickerAdapter = null;
        }
        stickerAdapter = new StickerPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), position);
        stickerAdapter.setListener(new StickerItemClickListener());
        pager.setAdapter(stickerAdapter);
        pageIndicator.setViewPager(pager);
        // Each new adapter starts the indicator on page 0, whatever page the previous group
        // showed.
        pageIndicator.setCurrentItem(0);
        pageIndicator.notifyDataSetChanged();
    }

    private void setStickerGroupAdapter(ResManager groupAdapter) {

        // Builds the icon adapter only once; later reloads go through the public
        // setStickerGroupAdapter, which disposes the old adapter first.
        if (null == groupWidgetAdapter) {
            int N = groupAdapter.getCount();
            BMWBRes[] res = new BMWBRes[N];
            for (int i = 0; i < N; i++) {
                res[i] = groupAdapter.getRes(i);
            }
            groupWidgetAdapter = new ResIconListAdapter(getContext(), res);
            // These item sizes differ from the 50, 46, 46 used by the public reload.
            groupWidgetAdapter.setItemSizes(50, 60, 40);
            groupListView.setAdapter(groupWidgetAdapter);
            groupListView.setOnItemClickListener(this);
        }
    }

    /**
     * pos indexes the group list, which follows StickerGroupAdapter's order, so it is also the
     * group position handed to the new pager adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long arg) {

        ((ResIconListAdapter) groupListView.getAdapter()).setSelectPosition(pos);
        setStickerAdapter(pos);
    }

    public void setStickerOnClickListener(StickerListener listener) {

        stickerListener = listener;
    }

    /**
     * Reloads the sticker groups, including the downloaded ones.
     */
    public void setStickerGroupAdapter() {

        // Disposes and drops the old icon adapter, so the null check below rebuilds it from the
        // freshly loaded resources.
        if (null != groupWidgetAdapter) {

            groupWidgetAdapter.dispose();
            groupWidgetAdapter = null;
        }
        OnlineResourceManager.loadResources(getContext(), "sticker");
        groupAdapter = new StickerGroupAdapter(context, 0,
                OnlineResourceManager.getResources("sticker"));

        // Always true here, because the adapter was cleared above.
        if (null == groupWidgetAdapter) {
            int N = groupAdapter.getCount();
            BMWBRes[] res = new BMWBRes[N];
            for (int i = 0; i < N; i++) {
                res[i] = groupAdapter.getRes(i);
            }
            groupWidgetAdapter = new ResIconListAdapter(getContext(), res);
            groupWidgetAdapter.setItemSizes(50, 46, 46);
            groupListView.setAdapter(groupWidgetAdapter);
            groupListView.setOnItemClickListener(this);
        }
    }

    /**
     * Callbacks for the bar's host; onStickerSelected is reached through StickerItemClickListener.
     */
    public interface StickerListener {

        void onStickerSelected(BMWBRes res, String dir);

        void onBackPressed();

        void onMorePressed();
    }

    public class StickerItemClickListener implements StickerGridFragment.OnStickerSelectedListener {

        @Override
        public void onStickerSelected(BMWBRes res, int pos) {

            // Taps are dropped until setStickerOnClickListener has been called; the grid position
            // is not forwarded and the directory passed on is always empty.
            if (null != stickerListener) {
                String downloadDir = "";
                stickerListener.onStickerSelected(res, downloadDir);
            }
        }
    }
}
