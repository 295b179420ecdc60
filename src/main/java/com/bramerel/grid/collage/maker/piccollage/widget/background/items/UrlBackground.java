/*
 * Loads an image from url with Glide, center-cropped, and resized to the requested width and
 * height when both are positive. loadImage delivers the result through ViewDrawableTarget and
 * loadIcon through ViewDrawableTargetAlt. setUrl changes the address used by later load calls and
 * does not touch requests already started.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class UrlBackground extends BackgroundItem {
    private String url;

    public UrlBackground(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void loadIcon(View view, int width, int height, Bitmap original) {
        BaseRequestOptions<?> options = new RequestOptions().centerCrop();
        // Both sides must be positive before override is applied. With 0x200, for example, the
        // options stay as plain centerCrop and the target's own size is used, which for these
        // default-built SimpleTargets is the original image size.
        if (width > 0 && height > 0) {
            // The cast holds because the options object was built as a RequestOptions two lines
            // above.
            options = ((RequestOptions) options).override(width, height);
        }
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(new ViewDrawableTargetAlt(this, view));
    }

    @Override
    public void loadImage(View view, int width, int height, Bitmap original) {
        BaseRequestOptions<?> options = new RequestOptions().centerCrop();
        // Same sizing rule as loadIcon; example: 600x400 passes override(600, 400) to Glide, which
        // center-crops to that size.
        if (width > 0 && height > 0) {
            options = ((RequestOptions) options).override(width, height);
        }
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(new ViewDrawableTarget(this, view));
    }
}
