/*
 * Turns a tap on the border panel's return area into onPanelHide, and is ignored while the panel
 * has no listener.
 */
package com.galdato.libfreecollage.widget.free;

import android.view.View;

class BorderBackClickListener implements View.OnClickListener {
    final ViewBgImageBorder border;

    BorderBackClickListener(ViewBgImageBorder border) {
        this.border = border;
    }

    @Override
    public void onClick(View v) {
        if (this.border.styleListener != null) {
            this.border.styleListener.onPanelHide();
        }
    }
}
