/*
 * Handles a tap on one tab of a BMPagerSlidingTabStrip: a tap on a tab other than the pager's
 * current page switches the pager to it, while a tap on the current tab is reported as a reselect.
 */
package com.rennemex.sysphotoselector;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final BMPagerSlidingTabStrip tabStrip;
    final int position;

    TabClickListener(BMPagerSlidingTabStrip bMPagerSlidingTabStrip, int i) {
        this.tabStrip = bMPagerSlidingTabStrip;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (this.tabStrip.pager.getCurrentItem() != this.position) {
            // The tab view at the pager's current index is unselected before the pager moves, so
            // two tabs don't show as selected at once.
            this.tabStrip.notSelected(this.tabStrip.tabsContainer.getChildAt(this.tabStrip.pager.getCurrentItem()));
            this.tabStrip.pager.setCurrentItem(this.position);
        } else if (this.tabStrip.tabReselectedListener != null) {
            this.tabStrip.tabReselectedListener.onTabReselected(this.position);
        }
    }
}
