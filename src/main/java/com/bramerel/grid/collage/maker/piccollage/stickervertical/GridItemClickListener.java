package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a sticker of a grid page hands that sticker to the panel's host.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final VerStickerView view;
    final GridStickerAdapter adapter;

    GridItemClickListener(VerStickerView view, GridStickerAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // The sticker comes from this page's own adapter, not the group bar; a null item is
        // skipped.
        StickerItem sticker = adapter.getItem(position);
        if (sticker != null) {
            VerStickerView.dispatchStickerSelected(view, sticker);
        }
    }
}
