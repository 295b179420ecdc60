package org.galmerix.instatextview.edit;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Makes the third style tab (underline and spacing) the only selected one and shows only its
 * content; the others stay INVISIBLE so the layout does not shift.
 */
class UnderlineTabClickListener implements View.OnClickListener {
    final LinearLayout firstTab;
    final LinearLayout secondTab;
    final LinearLayout thirdTab;
    /**
     * The tab contents are read from the editor when clicked, not held here.
     */
    final BMEditTextView3 editView;

    UnderlineTabClickListener(BMEditTextView3 editView, LinearLayout firstTab, LinearLayout secondTab, LinearLayout thirdTab) {
        this.editView = editView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }

    @Override
    public void onClick(View v) {
        // All three tabs are set, so the result is the same whichever one was selected before.
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        thirdTab.setSelected(true);
        editView.firstTabContent.setVisibility(View.INVISIBLE);
        editView.secondTabContent.setVisibility(View.INVISIBLE);
        editView.thirdTabContent.setVisibility(View.VISIBLE);
    }
}
