/*
 * Moves the banner row's indicator to whichever pager page becomes selected; scroll offsets and
 * scroll-state changes are ignored.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.support.v4.view.ViewPager;

/**
 * Keeps the indicator in sync with the selected banner page.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * host item view.
     */
    final StickerListFragment.StickerAdapter.BannerHolder holder;

    BannerPageChangeListener(StickerListFragment.StickerAdapter.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        // Pager pages and indicator dots are both counted from the fragment's medium banner list,
        // so the page index maps straight to a dot.
        holder.indicator.setSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
