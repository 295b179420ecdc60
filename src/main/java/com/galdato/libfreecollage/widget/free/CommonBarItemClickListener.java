package com.galdato.libfreecollage.widget.free;

import android.view.View;
import android.widget.TextView;

/**
 * Click handler for one common bar item: it holds the item's icon, label and fixed index, and
 * while the bar has a listener it marks the icon selected and then reports the index.
 */
class CommonBarItemClickListener implements View.OnClickListener {
    final int index;
    final View icon;
    final TextView label;
    final ViewFreeCommonBar bar;

    CommonBarItemClickListener(ViewFreeCommonBar bar, View icon, TextView label, int index) {
        this.bar = bar;
        this.icon = icon;
        this.label = label;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap changes nothing, not even the selected state.
        if (this.bar.clickListener != null) {
            this.bar.setItemSelected(this.icon, this.label, true);
            this.bar.clickListener.onItemClicked(this.index);
        }
    }
}
