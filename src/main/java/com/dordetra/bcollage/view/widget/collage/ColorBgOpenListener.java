/*
 * Click listener that calls onClear on the listener held by the given ViewTemplateColorBg, so that
 * listener must be set before any click.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;
import android.view.View.OnClickListener;

class ColorBgOpenListener implements OnClickListener {
    final ViewTemplateColorBg bg;

    ColorBgOpenListener(ViewTemplateColorBg bg) {
        this.bg = bg;
    }

    public void onClick(View view) {
        this.bg.listener.onClear();
    }
}
