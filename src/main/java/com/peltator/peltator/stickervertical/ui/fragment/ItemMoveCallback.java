/*
 * ItemTouchHelper callback for reordering the sticker settings list by dragging. Each move passes
 * the source and target positions to the adapter, which animates the change with notifyItemMoved
 * and reorders its data through moveItem. A swipe does nothing.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class ItemMoveCallback extends ItemTouchHelper.Callback {

    final StickerSettingFragment callback;
    final StickerSettingFragment.StickerAdapter adapter;

    ItemMoveCallback(StickerSettingFragment callback, StickerSettingFragment.StickerAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.f();
        int toPosition = target.f();
        adapter.notifyItemMoved(fromPosition, toPosition);
        adapter.moveItem(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper that the move was accepted, so it keeps tracking
        // the dragged row at its new place.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    // Vertical drag only, no swipe.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.Callback.d(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        return dragFlags;
    }
}
