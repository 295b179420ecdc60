/*
 * Handles third-tab clicks: clears the owner's tab highlights, selects the third tab, and shows
 * page 2 if a pager exists.
 */
package com.galdato.libfreecollage.widget.label;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener{
    final ISListLabelView owner;

    ThirdTabClickListener(ISListLabelView owner_) {
        owner = owner_;
    }

    @Override
    public void onClick(View v) {
        owner.clearTabSelection();
        owner.thirdTab.setSelected(true);
        if(owner.viewPager != null) {
            owner.viewPager.setCurrentItem(2);
        }
    }
}
