/*
 * Selects the second tab: clears every tab highlight, highlights the second tab and, when a pager
 * exists, moves it to page 1 to match.
 */
package com.dordetra.bcollage.view.widget.label;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

    final ISListLabelView labelView;

    SecondTabClickListener(ISListLabelView labelView) {

        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {

        labelView.resetTabs();
        labelView.secondTabView.setSelected(true);
        if (labelView.viewPager != null) {
            labelView.viewPager.setCurrentItem(1);
        }
    }
}
