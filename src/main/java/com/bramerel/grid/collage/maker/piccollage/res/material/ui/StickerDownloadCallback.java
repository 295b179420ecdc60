/*
 * Reports a sticker group download on the StickerMaterialDetail screen by writing straight into
 * its progressBar and actionButton. Progress updates fill the bar and show a percentage on the
 * button. An error restores the button label, shows a toast and re-enables the button. A finished
 * download hides the bar, relabels the button and records the group name in StickerHistory.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerHistory;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;

class StickerDownloadCallback implements StickerManager2.DownloadCallback {
    final StickerMaterialDetail detailActivity;

    StickerDownloadCallback(StickerMaterialDetail detail) {
        detailActivity = detail;
    }

    @Override public void onProgress(int current, int total) {
        // Dividing by a float avoids integer division: current 1 of total 3 gives 33.3, which is
        // truncated to 33.
        int percent = (int) (current / (float) total * 100);
        detailActivity.progressBar.setProgress(percent);
        String text = String.valueOf(percent) + "%";
        detailActivity.actionButton.setText(text);
    }

    @Override public void error() {
        detailActivity.actionButton.setText(
                detailActivity.getString(2131755257));
        Toast.makeText(detailActivity, "download error", Toast.LENGTH_SHORT).show();
        detailActivity.actionButton.setClickable(true);
    }

    @Override public void onFinished() {
        detailActivity.progressBar.setVisibility(View.GONE);
        detailActivity.actionButton.setBackgroundColor(
                detailActivity.getResources().getColor(2131099686));
        detailActivity.actionButton.setText(detailActivity.getString(2131755391));
        detailActivity.actionButton.setClickable(true);
        // The group name is added to the history only after a finished download, never on error.
        StickerHistory.getInstance()
                .addStickerHistory(detailActivity, detailActivity.stickerGroup.getName());
    }
}
