package com.dordetra.bcollage.view.widget.collage;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar.TemplateBottomItem;

/**
 * Looks up the bar's listener on each click, so a listener set after construction still receives
 * clicks.
 */
class BottomFrameClickListener implements OnClickListener {
    final ViewTemplateBottomBar bar;

    BottomFrameClickListener(ViewTemplateBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Reports the Frame item to the bar's itemClickListener; clicks are ignored while no
     * listener is set.
     */
    public void onClick(View view) {
        if(this.bar.itemClickListener != null) {
            this.bar.itemClickListener.onItemSelected(TemplateBottomItem.Frame);
        }

    }
}
