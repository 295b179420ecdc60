package com.galdato.libfreecollage.widget.bg;

import android.view.View;

/**
 * Click handler that calls the bar's more action when a callback is set.
 */
class BarListenerAltClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    BarListenerAltClickListener(ViewbgBar viewbgBar) {
        bar = viewbgBar;
    }

    public void onClick(View v) {
        if (bar.callback != null)
            bar.callback.onMore();
    }

}
