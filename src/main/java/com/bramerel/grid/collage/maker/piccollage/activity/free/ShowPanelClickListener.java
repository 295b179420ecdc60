/*
 * Click handler that calls the host's animatePanel with 0 and the host's animDistance to slide the
 * bottom panel.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.view.View;

/**
 * Animates the bottom panel.
 */
class ShowPanelClickListener implements View.OnClickListener {

    final TemplateFreeCollageActivityNew host;

    ShowPanelClickListener(TemplateFreeCollageActivityNew host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.animatePanel(0, host.animDistance);
    }


}
