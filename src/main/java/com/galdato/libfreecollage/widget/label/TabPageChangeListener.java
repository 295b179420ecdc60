/*
 * Keeps the three tab highlights in step with the pager: when a page is selected, all highlights
 * are cleared and the tab for that page index is marked.
 */
package com.galdato.libfreecollage.widget.label;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener{
    final ISListLabelView owner;

    TabPageChangeListener(ISListLabelView owner) {
        this.owner = owner;
    }

    /**
     * Scroll callbacks do nothing; only page selection updates the tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        owner.clearTabSelection();
        // Positions other than 0 to 2 leave every tab unselected.
        switch (position) {
            case 0:
                owner.firstTab.setSelected(true);
                break;
            case 1:
                owner.secondTab.setSelected(true);
                break;
            case 2:
                owner.thirdTab.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
