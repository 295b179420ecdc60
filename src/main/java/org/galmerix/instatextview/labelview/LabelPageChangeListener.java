/*
 * Swipe listener for the label pager: each page change clears the tab selection, then selects the
 * new page's tab, matching the pages the tab buttons open.
 */
package org.galmerix.instatextview.labelview;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab buttons in step when the pages are swiped.
 */
class LabelPageChangeListener implements ViewPager.OnPageChangeListener {
    final BMListLabelView view;

    LabelPageChangeListener(BMListLabelView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        view.clearSelection();
        // Positions 0, 1 and 2 map to New Year, Love and Label; any other position leaves no tab
        // selected.
        if (position == 0) {
            view.btn_label_new_year.setSelected(true);
        } else if (position == 1) {
            view.btn_label_love.setSelected(true);
        } else if (position == 2) {
            view.btn_label_label.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
