/*
 * Turns a tap on a grid cell into a sticker choice by passing the item at that position in the
 * owner's current adapter to the owner's listener, if one is set.
 */
package photogrid.photoeditor.libsticker;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBImageRes;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final StickerLibChooseView owner;

    ItemClickListener(StickerLibChooseView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object imgResource = owner.adapter.getItem(position);
        // Each adapter item must be a BMWBImageRes, or this cast throws.
        BMWBImageRes stickerRes = (BMWBImageRes) imgResource;
        if (owner.stickerChooseListener != null) {
            owner.stickerChooseListener.onStickerChosen(stickerRes);
        }
    }
}
