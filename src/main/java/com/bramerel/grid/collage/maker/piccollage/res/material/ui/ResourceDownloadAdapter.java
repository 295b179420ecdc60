/*
 * Mirrors the sticker download UI for makeup resources: progress drives the bar and percent label,
 * errors restore the button and show a toast, and completion hides the bar, re-enables the button
 * and records the group name with MakeupStoreManager instead of StickerHistory.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker.MakeupManager;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker.MakeupStoreManager;

class ResourceDownloadAdapter implements MakeupManager.MakeupListener {
    final StickerMaterialDetail detail;

    ResourceDownloadAdapter(StickerMaterialDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onComplete() {
        this.detail.progressBar.setVisibility(View.GONE);
        this.detail.actionButton.setBackgroundColor(this.detail.getResources().getColor(2131099686));
        this.detail.actionButton.setText(this.detail.getString(2131755391));
        this.detail.actionButton.setClickable(true);
        MakeupStoreManager.getInstance().addMakeupStore(this.detail, this.detail.stickerGroup.getName());
    }

    @Override
    public void error() {
        this.detail.actionButton.setText(this.detail.getString(2131755257));
        Toast.makeText(this.detail, "download error", Toast.LENGTH_SHORT).show();
        // Clickable again so the button can be pressed after a failure.
        this.detail.actionButton.setClickable(true);
    }

    @Override
    public void onProgress(int done, int total) {
        // Whole percent by truncation, e.g. done 2 of total 3 gives 66.67, shown as 66%.
        int progress = (int) ((((float) done) / ((float) total)) * 100.0f);
        this.detail.progressBar.setProgress(progress);
        this.detail.actionButton.setText(String.valueOf(String.valueOf(progress)) + "%");
    }
}
