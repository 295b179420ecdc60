/*
 * Glide target made by BMNetImageView.setImageBitmapFromUrl for each load. On success the bitmap
 * is set on the view before the callback hears true. On failure the view is left as it was and the
 * callback hears false.
 */
package org.galmerix.lib.net.onlineImag;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded bitmap in its view and reports the result to the view's callback.
 */
class NetBitmapTarget extends CustomViewTarget<BMNetImageView, Bitmap> {
    final BMNetImageView.BitmapLoadCallBack callback;

    NetBitmapTarget(BMNetImageView view, BMNetImageView.BitmapLoadCallBack callback) {
        super(view);
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        getView().setImageBitmap(bitmap);
        // The callback may be null; then a load only updates the view.
        if (callback != null) {
            callback.onLoadFinish(true, bitmap);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (callback != null) {
            callback.onLoadFinish(false, null);
        }
    }

    /**
     * When Glide clears the request, for example through clearImage, the view shows the
     * placeholder Glide passes, which may be null.
     */
    @Override
    protected void onResourceCleared(Drawable placeholder) {
        getView().setImageDrawable(placeholder);
    }
}
