/*
 * Relays the cancel button to the bar's listener, and does nothing when no listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.view.View;

class BarCancelClickListener implements View.OnClickListener {
    final BodyShaperBar bar;

    BarCancelClickListener(BodyShaperBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.barViewControlListener != null) {
            bar.barViewControlListener.onCancel();
        }
    }
}
