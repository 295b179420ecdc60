/*
 * Tells the two-column grid how many spans each position takes, using the fragment's
 * sectionStarts.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final MaterialFragment fragment;

    StickerSpanSizeLookup(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    // The banner and the category titles take the full row.
    @Override
    public int getSpanSize(int position) {
        if (position == 0) return 2;
        // Linear scan on each call; sectionStarts is built in loadStickerData before
        // initRecyclerView attaches the layout manager.
        for (int i : fragment.sectionStarts) {
            if (position == i) {
                return 2;
            }
        }
        return 1;
    }

}
