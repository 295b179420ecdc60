package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Respond to drag events on the downloaded sticker list.
 */
class StickerDragCallback extends ItemTouchHelper.Callback {
    /**
     * Host fragment.
     */
    final MaterialFragment fragment;
    /**
     * Provide real drag handings.
     */
    final MaterialFragment.ItemAdapter adapter;

    StickerDragCallback(MaterialFragment fragment, MaterialFragment.ItemAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves the data, then reports the move, so the rows show and act on their own items.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        adapter.moveItem(from, to);
        adapter.notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper the move was applied so dragging continues from the
        // target slot.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // swiping is disabled
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags are allowed; a zero swipe flag means onSwiped is never triggered.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

}
