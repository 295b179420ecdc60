/*
 * Click handler on a sticker row that opens a confirmation dialog for deleting that sticker. The
 * dialog uses a custom layout: its no button only closes the dialog, and its ok button runs
 * DeleteStickerClickListener, which reaches the row through this listener's holder.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.peltator.peltator.R;

class ShowDeleteDialogListener implements View.OnClickListener {

    final StickerSettingFragment.StickerAdapter.StickerViewHolder holder;
    final StickerSettingFragment.StickerAdapter adapter;

    ShowDeleteDialogListener(StickerSettingFragment.StickerAdapter.StickerViewHolder holder,
                             StickerSettingFragment.StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private void showDeleteDialog() {
        final AlertDialog deleteDialog = new AlertDialog.Builder(holder.adapter.owner.getContext()).create();
        View deleteView = View.inflate(holder.adapter.owner.getContext(), R.layout.dialog_material_delete, null);
        deleteView.findViewById(R.id.no).setOnClickListener(new DismissDialogClickListener(this, deleteDialog));
        deleteView.findViewById(R.id.ok).setOnClickListener(new DeleteStickerClickListener(this, deleteDialog));
        deleteDialog.show();
        // The content view is set after show(), because the AlertDialog installs its own window
        // content when shown, which would replace a view set earlier.
        deleteDialog.getWindow().setContentView(deleteView);
    }


    @Override
    public void onClick(View v) {
        showDeleteDialog();
    }

}
