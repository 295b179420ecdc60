/*
 * Keeps the group bar and the page indicator in step with the sticker pager.
 */
package com.peltator.peltator.stickervertical;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.galmerix.lib.util.ScreenUtils;

class StickerPageChangeListener implements ViewPager.OnPageChangeListener {
    final VerStickerView view;
    final VerPageIndicatorView indicator;

    StickerPageChangeListener(VerStickerView view, VerPageIndicatorView indicatorView) {
        this.view = view;
        this.indicator = indicatorView;
    }
    @Override
    public void onPageScrolled(int positionValue, float v, int i1) {

    }

    @Override
    public void onPageSelected(int oldPosition) {
        // Maps the selected page back to its group, highlights that group and scrolls the group
        // bar to index times 60 dp.
        int index = view.groupAdapter.getGroupIndexOfPage(oldPosition);
        view.groupAdapter.setSelectedGroup(index);
        int recItemHeight = ScreenUtils.dip2px(view.context, 60.0F);
        view.groupScrollView.scrollToOffset(recItemHeight * index);
        // 设置序列器页数
        StickerRes item = view.groupAdapter.getItem(index);
        // Recommended groups hide the indicator with zero pages, while other groups show one dot
        // per page of the group.
        if (item.isRecommend()) {
            indicator.setPageCount(0);
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setPageCount(item.getGroupPageCount());
            indicator.setVisibility(View.VISIBLE);
        }
        // The indicator page is relative to the group: page 9 in a group starting at page 7
        // selects indicator page 2.
        indicator.setSelectedPage(oldPosition - item.getGroupPageStart());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
