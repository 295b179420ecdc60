/*
 * Handles first-tab clicks: clears the owner's tab highlights, selects the first tab, and shows
 * page 0 when a pager exists.
 */
package com.galdato.libfreecollage.widget.label;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener{
    final ISListLabelView owner;

    FirstTabClickListener(ISListLabelView owner_) {
        owner = owner_;
    }

    @Override
    public void onClick(View v) {
        owner.clearTabSelection();
        owner.firstTab.setSelected(true);
        if(owner.viewPager != null) {
            owner.viewPager.setCurrentItem(0);
        }
    }
}
