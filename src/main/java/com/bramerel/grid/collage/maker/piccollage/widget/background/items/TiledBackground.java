/*
 * Loads a pattern image as a Bitmap with Glide and hands it to a target that shows or tiles it.
 * loadIcon fetches fallbackUrl into a TiledBitmapTargetAlt, and loadImage fetches url into a
 * TiledBitmapTarget. Each returns without starting a request when the view is null or its url is
 * null or empty.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

public class TiledBackground extends BackgroundItem {

    private String url;
    private String fallbackUrl;

    public TiledBackground(String url, String fallback) {
        this.url = url;
        this.fallbackUrl = fallback;
    }

    @Override
    public void loadIcon(View view, int width, int height, Bitmap original) {
        if (view == null || TextUtils.isEmpty(fallbackUrl)) {
            return;
        } else {
            // asBitmap is needed because the targets are typed for Bitmap and feed it to a
            // BitmapShader.
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(fallbackUrl)
                    .into(new TiledBitmapTargetAlt(this, view));
        }
    }

    @Override
    public void loadImage(View view, int width, int height, Bitmap original) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        } else {
            // A new target is made for each call and holds this item and the view until Glide
            // delivers the bitmap.
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new TiledBitmapTarget(this, view));
        }
    }
}
