/*
 * Reflects sticker download callbacks on a StickerMaterialDetail screen: progress fills its bar
 * and button label, an error restores the button text and shows a toast, and completion restyles
 * the button, makes it clickable and records the sticker group name in StickerHistory.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerHistory;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;

class DownloadProgressAdapter implements StickerManager2.DownloadCallback {
    final StickerMaterialDetail detail;

    DownloadProgressAdapter(StickerMaterialDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onProgress(int done, int total) {
        // Truncates to a whole percent, e.g. done 1 of total 3 gives 33.33 and shows 33%.
        int progress = (int) ((((float) done) / ((float) total)) * 100.0f);
        this.detail.progressBar.setProgress(progress);
        this.detail.actionButton.setText(String.valueOf(progress) + "%");
    }

    @Override
    public void error() {
        this.detail.actionButton.setText(this.detail.getString(2131755257));
        Toast.makeText(this.detail, "download error", Toast.LENGTH_SHORT).show();
        // Re-enabling the button after an error lets it be pressed again.
        this.detail.actionButton.setClickable(true);
    }

    @Override
    public void onFinished() {
        // The bar is hidden once the download finishes.
        this.detail.progressBar.setVisibility(View.GONE);
        this.detail.actionButton.setBackgroundColor(this.detail.getResources().getColor(2131099686));
        this.detail.actionButton.setText(this.detail.getString(2131755391));
        this.detail.actionButton.setClickable(true);
        StickerHistory.getInstance().addStickerHistory(this.detail, this.detail.stickerGroup.getName());
    }
}
