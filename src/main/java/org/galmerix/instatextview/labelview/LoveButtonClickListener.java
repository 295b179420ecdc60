package org.galmerix.instatextview.labelview;

import android.view.View;

/**
 * Selects the Love tab and moves the pager to its page.
 */
class LoveButtonClickListener implements View.OnClickListener {
    final BMListLabelView view;

    LoveButtonClickListener(BMListLabelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so only the Love tab shows selected; page 1 is the Love page.
        view.clearSelection();
        view.btn_label_love.setSelected(true);
        view.viewPager.setCurrentItem(1);
    }
}
