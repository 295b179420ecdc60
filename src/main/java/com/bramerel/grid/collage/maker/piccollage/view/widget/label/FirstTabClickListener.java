/*
 * Click handler for one tab of a three-tab strip in BMEditTextView: it marks tab3 selected and
 * tab1 and tab2 unselected, then shows firstTabContent and hides the other two contents.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;
import android.widget.LinearLayout;

class FirstTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;
    final LinearLayout tab1;
    final LinearLayout tab2;
    final LinearLayout tab3;

    FirstTabClickListener(BMEditTextView editView, LinearLayout tab1, LinearLayout tab2, LinearLayout tab3) {
        this.editView = editView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
    }

    @Override
    public void onClick(View v) {
        // Selection goes to the tab views the caller passes in, while visibility goes through
        // editView's fields.
        tab1.setSelected(false);
        tab2.setSelected(false);
        tab3.setSelected(true);

        editView.firstTabContent.setVisibility(View.VISIBLE);
        // INVISIBLE keeps each hidden content's layout space, so switching tabs does not resize
        // the area.
        editView.secondTabContent.setVisibility(View.INVISIBLE);
        editView.thirdTabContent.setVisibility(View.INVISIBLE);
    }
}
