/*
 * Forwards a click on the view it is attached to into the owning bar's close listener, if one is
 * set.
 */
package com.dordetra.bcollage.resource.background;

import android.view.View;

class BgBarClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    BgBarClickListener(ViewbgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (this.bar.closeListener != null) {
            this.bar.closeListener.onClose();
        }
    }
}
