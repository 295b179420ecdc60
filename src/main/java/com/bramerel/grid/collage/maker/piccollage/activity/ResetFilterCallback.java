package com.bramerel.grid.collage.maker.piccollage.activity;

import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.view.DoneCallback;

/**
 * The canvas is back on the kept filter after a reset: the result must be rendered again.
 */
class ResetFilterCallback implements DoneCallback {
    final SquareFilterListener listener;

    ResetFilterCallback(SquareFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        listener.host.outer.needRefresh = true;
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(listener.host.outer, msg, Toast.LENGTH_SHORT).show();
    }
}
