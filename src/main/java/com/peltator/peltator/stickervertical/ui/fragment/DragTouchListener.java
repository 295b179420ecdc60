/*
 * Starts a drag of its row on any touch event on the view by handing the row's holder to the
 * settings fragment's startDrag.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

    final StickerSettingFragment.StickerAdapter.StickerViewHolder holder;
    final StickerSettingFragment.StickerAdapter adapter;

    DragTouchListener(StickerSettingFragment.StickerAdapter.StickerViewHolder holder, StickerSettingFragment.StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        holder.adapter.owner.startDrag(holder);
        // Returning true consumes the event, so the view does not also handle it as a click.
        return true;
    }
}
