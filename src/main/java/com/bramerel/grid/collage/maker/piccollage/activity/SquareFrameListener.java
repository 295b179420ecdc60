package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.ViewGroup;

import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;
import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareFrameBarView;

import org.galmerix.lib.resource.BMWBRes;

/**
 * The frame bar opened from the edit tools: a picked frame goes around the photo at once; cancel
 * takes it off again and closes the bar, confirm keeps it.
 */
class SquareFrameListener implements SquareFrameBarView.OnSquareFrameChangedListener {
    final SquareActivity activity;
    final SquareFrameBarView frameBar;

    SquareFrameListener(SquareActivity activity, SquareFrameBarView frameBar) {
        this.activity = activity;
        this.frameBar = frameBar;
    }

    @Override
    public void onFrameSelected(BMWBRes res) {
        // The cast holds only while the frame bar lists TBorderRes items.
        activity.canvasView.setBorder((TBorderRes) res, null);
        activity.needRefresh = true;
    }

    @Override
    public void cancel() {
        // A null border takes the frame off again, undoing any pick made while the bar was open.
        activity.canvasView.setBorder(null, null);
        activity.needRefresh = true;
        close();
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onConfirm() {
        close();
    }

    private void close() {
        // The bar is released before it leaves the view tree. The parent check lets close run when
        // the bar is already detached.
        frameBar.release();
        if (frameBar.getParent() != null) {
            ((ViewGroup) frameBar.getParent()).removeView(frameBar);
        }
    }
}
