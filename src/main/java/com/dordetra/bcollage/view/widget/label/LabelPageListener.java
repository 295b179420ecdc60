/*
 * Keeps the tab highlights in step with the label pager: each page selection clears all tabs and
 * highlights the tab with the same index.
 */
package com.dordetra.bcollage.view.widget.label;

import android.support.v4.view.ViewPager;

class LabelPageListener implements ViewPager.OnPageChangeListener {

    final ISListLabelView labelView;

    LabelPageListener(ISListLabelView labelView) {

        this.labelView = labelView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {

        labelView.resetTabs();
        // Only pages 0 to 2 map to tabs; any other position leaves every tab cleared.
        switch (position) {
            case 0:
                labelView.firstTabView.setSelected(true);
                break;
            case 1:
                labelView.secondTabView.setSelected(true);
                break;
            case 2:
                labelView.thirdTabView.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
