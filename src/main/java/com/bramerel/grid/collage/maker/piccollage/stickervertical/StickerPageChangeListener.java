package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.galmerix.lib.util.ScreenUtils;

/**
 * Keeps the group bar and the page dots in step with the page shown: the group holding the page
 * is highlighted and centred, and the dots show the page within that group (none for a store
 * group).
 */
class StickerPageChangeListener implements ViewPager.OnPageChangeListener {
    final VerStickerView view;
    final VerPageIndicatorView indicator;

    StickerPageChangeListener(VerStickerView view, VerPageIndicatorView indicator) {
        this.view = view;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (view.stickerAdapter == null) {
            return;
        }
        // Pages and groups are numbered apart; the page is first mapped to the group that holds
        // it.
        int groupIndex = view.stickerAdapter.getGroupOf(position);
        StickerItem group = view.stickerAdapter.getItem(groupIndex);
        if (group == null) {
            return;
        }
        view.stickerAdapter.selectPosition(groupIndex);
        // group items are 60dp wide; the selected one is centred
        int itemWidth = ScreenUtils.dip2px(view.getContext(), 60.0F);
        // E.g. a 1080 px screen and 180 px items (60dp at density 3) give a margin of 450, so
        // group 5 scrolls to 900 - 450 = 450.
        int margin = (ScreenUtils.getScreenWidth(view.getContext()) - itemWidth) / 2;
        view.groupList.scrollToX(itemWidth * groupIndex - margin);
        if (group.isStoreGroup()) {
            // A store group has one download page, so the dots are cleared and hidden.
            indicator.setPageCount(0);
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setPageCount(group.getPageCount());
            indicator.setVisibility(View.VISIBLE);
            // Dots count from the group's first page: page 7 of a group starting at 5 is dot 2.
            indicator.setSelectedPage(position - group.getStartPage());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
