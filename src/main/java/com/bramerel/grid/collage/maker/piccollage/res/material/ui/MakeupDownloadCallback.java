/*
 * Reports a makeup group download on the StickerMaterialDetail screen by writing straight into its
 * progressBar and actionButton. Progress updates fill the bar and show a percentage on the button.
 * An error restores the button label and shows a toast. Completion hides the bar, relabels the
 * button and records the group name with MakeupStoreManager.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker.MakeupManager;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker.MakeupStoreManager;

class MakeupDownloadCallback implements MakeupManager.MakeupListener {
    final StickerMaterialDetail detailActivity;

    MakeupDownloadCallback(StickerMaterialDetail detail) {
        detailActivity = detail;
    }

    @Override public void onProgress(int cur, int total) {
        // The float cast avoids integer division: cur 3 of total 8 gives 37.5, which is truncated
        // to 37.
        int percent = (int) ((float) cur / total * 100.0F);
        detailActivity.progressBar.setProgress(percent);
        String text = String.valueOf(percent) + "%";
        detailActivity.actionButton.setText(text);
    }

    @Override public void error() {
        detailActivity.actionButton.setText(
                detailActivity.getString(2131755257));
        Toast.makeText(detailActivity, "download error", Toast.LENGTH_SHORT).show();
        // The detail screen disables the button when a download starts, so it is re-enabled here
        // to let the user tap again.
        detailActivity.actionButton.setClickable(true);
    }

    @Override public void onComplete() {
        detailActivity.progressBar.setVisibility(View.GONE);
        detailActivity.actionButton.setBackgroundColor(
                detailActivity.getResources().getColor(2131099686));
        detailActivity.actionButton.setText(detailActivity.getString(2131755391));
        detailActivity.actionButton.setClickable(true);
        MakeupStoreManager.getInstance()
                .addMakeupStore(detailActivity, detailActivity.stickerGroup.getName());
    }
}
