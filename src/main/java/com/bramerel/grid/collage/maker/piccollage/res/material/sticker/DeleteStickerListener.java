/*
 * Deletes the confirmed sticker from the downloaded list, updates the list rows, saves the new
 * order, asks the page loader to remove the sticker by name and then closes the dialog.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.app.AlertDialog;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerStoreEntity;

/**
 * delete a sticker when clicked
 */
class DeleteStickerListener implements View.OnClickListener {
    final AlertDialog dialog;
    /**
     * listener that opened {@link #dialog}
     */
    final DeleteConfirmListener owner;

    DeleteStickerListener(DeleteConfirmListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The holder still reports the deleted row's index here and on the next line, because the
        // adapter is not told of the removal until then.
        StickerStoreEntity sticker = owner.holder.adapter.items.remove(owner.holder.getAdapterPosition());
        owner.holder.adapter.notifyItemRemoved(owner.holder.getAdapterPosition());
        owner.holder.adapter.notifyItemChanged(0, owner.holder.adapter.items.size() - 2);
        owner.holder.adapter.persistOrder();
        owner.holder.adapter.fragment.pageLoader.removeStickerAsync(sticker.getName());
        // Shows the empty placeholder once the last sticker has been removed.
        if (owner.holder.adapter.items.size() == 0) {
            owner.holder.adapter.fragment.rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
