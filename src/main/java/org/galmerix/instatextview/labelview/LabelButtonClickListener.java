package org.galmerix.instatextview.labelview;

import android.view.View;

/**
 * Selects the Label tab and moves the pager to its page.
 */
class LabelButtonClickListener implements View.OnClickListener {
    final BMListLabelView view;

    LabelButtonClickListener(BMListLabelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so only one tab shows selected; page 2 is the Label page, matching
        // LabelPageChangeListener.
        view.clearSelection();
        view.btn_label_label.setSelected(true);
        view.viewPager.setCurrentItem(2);
    }
}
