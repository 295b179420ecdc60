package com.rennemex.sysphotoselector;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.rennemex.cache.CacheListener;
import com.rennemex.cache.FolderCache;
import com.rennemex.cache.LoadFactory;
import com.rennemex.loader.ImageLoader;
import com.rennemex.loader.ImageTaskPool;
import com.rennemex.loader.UsageCounter;
import com.rennemex.photochoose.BaseChooseActivity;
import com.rennemex.photochoose.adapter.ChooseAdapter;
import com.rennemex.photochoose.item.StarImageMediaItem;
import com.rennemex.photochoose.view.slidingtab.StarPagerSlidingTabStrip;

/**
 * A single-photo picker with one tab per folder; the photo tapped is handed to onUriSelected.
 */
public abstract class BasePhotoSelectActivity extends BaseChooseActivity {

    ViewPager viewPager;
    StarPagerSlidingTabStrip tabStrip;
    ChooseAdapter folderAdapter;

    /**
     * The Uri of the photo tapped.
     */
    public abstract void onUriSelected(Uri uri);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_photo_select);
        // One photo is picked at a time, so taps are never over a limit.
        UsageCounter.getInstance().clear();
        UsageCounter.getInstance().setThreshold(Integer.MAX_VALUE);
        viewPager = (ViewPager) findViewById(R.id.sub_pager);
        tabStrip = (StarPagerSlidingTabStrip) findViewById(R.id.sub_tab_layout);
        folderAdapter = new ChooseAdapter(getSupportFragmentManager(), getApplicationContext());
        folderAdapter.setItemSelectListener(new SingleSelectListener(this));
        viewPager.setAdapter(folderAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onStart() {
        ImageTaskPool.initialize();
        ImageLoader.init(this, new LoadFactory());
        ImageLoader loader = ImageLoader.getInstance();
        loader.setListener(new FolderCacheListener(this));
        loader.submitRequest();
        super.onStart();
    }

    @Override
    protected void onStop() {
        ImageTaskPool.release();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (folderAdapter != null) {
            folderAdapter.release();
            folderAdapter = null;
        }
        UsageCounter.getInstance().clear();
        super.onDestroy();
    }

    void applyCache(FolderCache cache) {
        if (cache != null && folderAdapter != null) {
            folderAdapter.setFolders(cache.sortedFolders());
        }
    }

    static class FolderCacheListener implements CacheListener {
        final BasePhotoSelectActivity activity;

        FolderCacheListener(BasePhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCacheLoaded(FolderCache cache) {
            activity.applyCache(cache);
            ImageLoader.release();
        }
    }

    static class SingleSelectListener implements ChooseAdapter.ItemSelectListener {
        final BasePhotoSelectActivity activity;

        SingleSelectListener(BasePhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLimitExceeded() {
        }

        @Override
        public void onItemChosen(StarImageMediaItem item, View view) {
            activity.onUriSelected(item.getUri());
        }
    }
}
