/*
 * Confirm button of the sticker delete dialog. It removes the tapped row's sticker from the
 * settings adapter's list, notifies the list, and asks the sticker manager to delete that sticker
 * by its name. It shows the empty view when the list is now empty, and in both cases it closes the
 * dialog.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.peltator.peltator.R;
import com.peltator.peltator.stickervertical.sticker.StickerStoreEntity;

class DeleteStickerClickListener implements View.OnClickListener {

    final ShowDeleteDialogListener owner;
    final AlertDialog dialog;

    DeleteStickerClickListener(ShowDeleteDialogListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StickerStoreEntity removed = owner.holder.adapter.stickers.remove(owner.holder.f());
        owner.holder.adapter.notifyItemRemoved(owner.holder.f());
        owner.holder.adapter.notifyItemChanged(0, owner.holder.adapter.stickers.size() - 2);
        owner.holder.adapter.onStickersChanged();
        owner.holder.adapter.owner.stickerManager.deleteSticker(removed.getName());
        // Checked after the removal, so deleting the only remaining sticker reveals the empty
        // placeholder.
        if (owner.holder.adapter.stickers.size() == 0) {
            owner.holder.adapter.owner.rootView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
