/*
 * Routes a tap on a sticker grid cell to the sticker view by looking up the tapped position in the
 * grid's adapter and applying that sticker.
 */
package com.peltator.peltator.stickervertical;

import android.view.View;
import android.widget.AdapterView;

class AdapterItemClickListener implements AdapterView.OnItemClickListener {
    final StickerListAdapter2 adapter;
    final VerStickerView view;

    AdapterItemClickListener(VerStickerView view, StickerListAdapter2 adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
        StickerRes item = adapter.getItem(position);
        view.applySticker(item);
    }
}
