/*
 * Click listener that collapses the share activity's preview on any click; the clicked view is
 * unused.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareActivity host;

    ShareClickListener(ShareActivity shareActivity) {
        this.host = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.host.collapsePreview();
    }
}
