/*
 * Turns a tap on the plate panel's return area into onPanelClose, and is ignored while the panel
 * has no listener.
 */
package com.galdato.libfreecollage.widget.free;

import android.view.View;

class LayoutBackClickListener implements View.OnClickListener {
    final ViewBgImageLayout layout;

    LayoutBackClickListener(ViewBgImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (this.layout.styleListener != null) {
            this.layout.styleListener.onPanelClose();
        }
    }
}
