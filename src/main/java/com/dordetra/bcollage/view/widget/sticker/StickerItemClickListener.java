/*
 * Turns a grid item click into a sticker selection: it takes the clicked resource from the
 * fragment's adapter by position and passes it, with the fragment's page number, to the fragment's
 * listener, or does nothing if no listener is set.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final StickerGridFragment fragment;

    StickerItemClickListener(StickerGridFragment layoutFragment) {
        this.fragment = layoutFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BMWBRes selectedItem = (BMWBRes) this.fragment.adapter.getItem(position);
        if (fragment.listener != null) {
            fragment.listener.onStickerSelected(selectedItem, fragment.page);
        }
    }

}
