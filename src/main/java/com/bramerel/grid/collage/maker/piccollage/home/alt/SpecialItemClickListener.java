/*
 * Handles taps on the full-width banner cell in HomeMaterialA's grid. It finds the holder's
 * current adapter position when the click happens and passes it, with its HomeItem, to the
 * adapter's item click listener if one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.home.alt;

import android.view.View;

class SpecialItemClickListener implements View.OnClickListener {
    final HomeMaterialA.HomeMaterialAltAdapter.SpecialViewHolder holder;
    final HomeMaterialA.HomeMaterialAltAdapter adapter;

    SpecialItemClickListener(HomeMaterialA.HomeMaterialAltAdapter.SpecialViewHolder holder, HomeMaterialA.HomeMaterialAltAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A -1 from getAdapterPosition, for a holder that is no longer bound, fails this range
        // check and the tap is ignored.
        if (position >= 0 && position < adapter.items.size()) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, adapter.items.get(position));
            }

        }
    }
}
