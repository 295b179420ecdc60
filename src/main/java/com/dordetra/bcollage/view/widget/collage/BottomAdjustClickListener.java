/*
 * Click listener for one bottom-bar button that reports TemplateBottomItem.Adjust to the bar's
 * itemClickListener. If no listener is registered, the click is dropped.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar.TemplateBottomItem;

class BottomAdjustClickListener implements OnClickListener {
    final ViewTemplateBottomBar bar;

    BottomAdjustClickListener(ViewTemplateBottomBar bar) {
        this.bar = bar;
    }

    public void onClick(View view) {
        // The field is read at click time, so a listener registered after this object was built
        // still gets the click.
        if(this.bar.itemClickListener != null) {
            this.bar.itemClickListener.onItemSelected(TemplateBottomItem.Adjust);
        }

    }
}
