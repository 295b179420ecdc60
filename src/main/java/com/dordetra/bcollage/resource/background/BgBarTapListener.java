/*
 * Handles a tap by calling the owning bar's close listener if one is registered; with none
 * registered the tap does nothing.
 */
package com.dordetra.bcollage.resource.background;

import android.view.View;

class BgBarTapListener implements View.OnClickListener {
    final ViewbgBar bar;

    BgBarTapListener(ViewbgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (this.bar.closeListener != null) {
            this.bar.closeListener.onClose();
        }
    }
}
