/*
 * Handles taps on a HomeMaterial grid cell. It finds the holder's current adapter position when
 * the click happens and passes that position and its HomeItem to the adapter's item click
 * listener.
 */
package com.bramerel.grid.collage.maker.piccollage.home;

import android.view.View;

class HomeItemClickListener implements View.OnClickListener {
    final HomeMaterial.HomeMaterialAdapter.ItemViewHolder holder;
    final HomeMaterial.HomeMaterialAdapter adapter;

    HomeItemClickListener(HomeMaterial.HomeMaterialAdapter.ItemViewHolder holder, HomeMaterial.HomeMaterialAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives -1 for a holder that is no longer bound, and the range check
        // then drops the click.
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < adapter.items.size()) {
            // When no listener has been set, taps do nothing.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, adapter.items.get(position));
            }

        }
    }
}
