package com.galdato.libfreecollage.widget.bg;

import android.view.View;

/**
 * Click handler that calls the bar's back action when a callback is set.
 */
class BarCallbackClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    BarCallbackClickListener(ViewbgBar viewbgBar) {
        bar = viewbgBar;
    }

    public void onClick(View v) {
        if (bar.callback != null)
            bar.callback.onBack();
    }

}
