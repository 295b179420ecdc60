/*
 * Click handler that forwards a tap to the host activity's handleBack, so the subclass overriding
 * that method decides what back does.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.view.View;

/**
 * Handles the back button.
 */
class BackClickListener implements View.OnClickListener {

    final TemplateFreeCollageActivityNew host;

    BackClickListener(TemplateFreeCollageActivityNew activityHost) {
        this.host = activityHost;
    }

    @Override
    public void onClick(View v) {
        host.handleBack();
    }


}
