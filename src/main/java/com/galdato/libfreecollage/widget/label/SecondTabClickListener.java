/*
 * Handles second-tab clicks: clears the owner's tab highlights, selects the second tab, and moves
 * an attached pager to page 1.
 */
package com.galdato.libfreecollage.widget.label;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener{
    final ISListLabelView owner;

    SecondTabClickListener(ISListLabelView owner_) {
        owner = owner_;
    }

    @Override
    public void onClick(View v) {
        owner.clearTabSelection();
        owner.secondTab.setSelected(true);
        if(owner.viewPager != null) {
            owner.viewPager.setCurrentItem(1);
        }
    }
}
