package org.galmerix.instatextview.labelview;

import android.view.View;

/**
 * Selects the New Year tab and moves the pager to its page.
 */
class NewYearButtonClickListener implements View.OnClickListener {
    final BMListLabelView view;

    NewYearButtonClickListener(BMListLabelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so only this tab shows selected; page 0 is the New Year page.
        view.clearSelection();
        view.btn_label_new_year.setSelected(true);
        view.viewPager.setCurrentItem(0);
    }
}
