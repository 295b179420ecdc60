package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * Will be invoked when a remove button is clicked.
 */
class DeleteConfirmListener implements View.OnClickListener {
    /**
     * holder of the item to delete
     */
    final MaterialFragment.ItemAdapter.ItemViewHolder holder;
    /**
     * adapter of the item to delete
     */
    final MaterialFragment.ItemAdapter adapter;

    DeleteConfirmListener(MaterialFragment.ItemAdapter.ItemViewHolder itemViewHolder,
            MaterialFragment.ItemAdapter adapter) {
        this.holder = itemViewHolder;
        this.adapter = adapter;
    }

    /**
     * show a dialog to ask for confirmation
     */
    private void showDeleteDialog() {
        // Dialog is created before its buttons so both listeners can hold it.
        AlertDialog dialog = new AlertDialog.Builder(holder.adapter.fragment.getContext()).create();
        View dialogView = View.inflate(holder.adapter.fragment.getContext(), R.layout.material_delete, null);
        dialogView.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialogView.findViewById(R.id.delete).setOnClickListener(new DeleteStickerListener(this, dialog));
        // Content is set after show, since the window is only set up once the dialog is shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
    }

    @Override
    public void onClick(View v) {
        showDeleteDialog();
    }
}
