/*
 * Selects the first tab: clears every tab highlight, highlights the first tab and, when a pager
 * exists, moves it to page 0 to match.
 */
package com.dordetra.bcollage.view.widget.label;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

    final ISListLabelView labelView;

    FirstTabClickListener(ISListLabelView labelView) {

        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {

        labelView.resetTabs();
        labelView.firstTabView.setSelected(true);
        if (labelView.viewPager != null) {
            labelView.viewPager.setCurrentItem(0);
        }
    }
}
