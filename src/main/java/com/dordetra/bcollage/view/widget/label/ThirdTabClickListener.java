/*
 * Selects the third tab: clears every tab highlight, highlights the third tab and, when a pager
 * exists, moves it to page 2 to match.
 */
package com.dordetra.bcollage.view.widget.label;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {

    final ISListLabelView labelView;

    ThirdTabClickListener(ISListLabelView labelView) {

        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {

        labelView.resetTabs();
        labelView.thirdTabView.setSelected(true);
        if (labelView.viewPager != null) {
            labelView.viewPager.setCurrentItem(2);
        }
    }
}
