package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.view.MotionEvent;
import android.view.View;

/**
 * listen to touch events on items to initiate drag.
 */
 class BannerTouchListener implements View.OnTouchListener {
    /**
     * holder of the touched item
     */
    final MaterialFragment.ItemAdapter.ItemViewHolder holder;
    /**
     * adapter of the touched item
     */
    final MaterialFragment.ItemAdapter adapter;

    /**
     * Used as the item's touch handler to start drag.
     */
    BannerTouchListener(MaterialFragment.ItemAdapter.ItemViewHolder itemViewHolder,
            MaterialFragment.ItemAdapter adapter) {
        this.holder = itemViewHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch event, including move and up, asks the fragment to start a drag.
        holder.adapter.fragment.startDrag(holder);
        // Returning true consumes the event, so the view does not also get click handling from it.
        return true;
    }
}
