/*
 * Turns a tap on an aspect-ratio row into a setScale call on the adapter's owner, using the row's
 * current adapter position.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.view.View;

/**
 * A tap on an aspect-ratio row selects that ratio.
 */
class ScaleClickListener implements View.OnClickListener {
    final ScaleView.ScaleAdapter.ScaleViewHolder holder;
    final ScaleView.ScaleAdapter adapter;

    ScaleClickListener(ScaleView.ScaleAdapter.ScaleViewHolder holder, ScaleView.ScaleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The position is -1 while the row is detached or being rebound, so that tap is dropped.
        if (position >= 0 && position < adapter.scales.length) {
            adapter.owner().setScale(adapter.scales[position].scale);
        }
    }
}
