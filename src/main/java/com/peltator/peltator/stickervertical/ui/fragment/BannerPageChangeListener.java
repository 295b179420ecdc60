/*
 * Keeps the banner's page indicator in step with the ViewPager: each time a page becomes selected,
 * its index goes to the indicator of the banner holder this listener was built for.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final MaterialFragment.StickerGroupAdapter.BannerViewHolder holder;

    BannerPageChangeListener(MaterialFragment.StickerGroupAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Scroll progress and scroll-state changes need no handling; only the selected page matters to
     * the indicator.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        holder.indicator.setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
