/*
 * Receives the outcome of a background image download and, on success, hands the bitmap together
 * with the resource it was requested for to the template view to apply it. A failure leaves the
 * view untouched.
 */
package com.dordetra.bcollage.view;

import android.graphics.Bitmap;

import com.dordetra.bcollage.resource.background.ImageBackgroundRes;

import org.galmerix.lib.onlineImage.ImageDownloader;

class BackgroundDownloadCallback implements ImageDownloader.OnlineImageCallback {
    final TemplateView view;
    final ImageBackgroundRes background;

    BackgroundDownloadCallback(TemplateView templateView, ImageBackgroundRes imageBackgroundRes) {
        this.view = templateView;
        this.background = imageBackgroundRes;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        this.view.applyBackground(bitmap, this.background);
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
