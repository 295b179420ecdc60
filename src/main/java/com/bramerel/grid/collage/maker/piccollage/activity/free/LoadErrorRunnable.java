package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.widget.Toast;

/**
 * Tells the user the photos could not be loaded and drops the progress dialog.
 */
class LoadErrorRunnable implements Runnable {
    final TemplateFreeCollageActivityNew host;

    LoadErrorRunnable(TemplateFreeCollageActivityNew host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The dialog goes first, so it does not stay up over the error.
        host.dismissProcessDialog();
        Toast.makeText(host, "Image is not exist!", Toast.LENGTH_LONG).show();
    }
}
