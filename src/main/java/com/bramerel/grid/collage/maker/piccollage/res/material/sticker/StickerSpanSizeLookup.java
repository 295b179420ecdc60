package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.support.v7.widget.GridLayoutManager;

/**
 * responsible for measure span size of any item.
 * The banner and each category header take the full width (2 spans).
 * Each sticker item should occupy one span.
 */
class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * host fragment
     */
    final StickerListFragment fragment;

    StickerSpanSizeLookup(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Position 0 is always the banner, which spans the whole two-column grid.
        if (position == 0) {
            return 2;
        }
        // Linear scan over every header per call; headerPositions must be filled by loadData
        // before layout starts.
        for (int headerPos : fragment.headerPositions) {
            if (position == headerPos) {
                return 2;
            }
        }
        return 1;
    }
}
