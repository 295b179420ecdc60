package com.bramerel.grid.collage.maker.piccollage.activity;

import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.view.DoneCallback;

/**
 * A picked filter is on the canvas: the editor's result must be rendered again.
 */
class ApplyFilterCallback implements DoneCallback {
    final SquareFilterListener listener;

    ApplyFilterCallback(SquareFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        // The canvas already shows the filter; only the editor's result is marked out of date.
        listener.host.outer.needRefresh = true;
    }

    @Override
    public void onMessage(String msg) {
        // Messages reach the user as a short toast.
        Toast.makeText(listener.host.outer, msg, Toast.LENGTH_SHORT).show();
    }
}
