/*
 * Turns a bitmap passed by the caller into a view background, or loads the stored url with Glide
 * when no usable bitmap is given. loadIcon and loadImage run the same steps. The blur flag, set
 * through setBlur before a load call, decides whether the bitmap is cut to a 300x300 copy and
 * blurred before it is wrapped in a dithered BitmapDrawable.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.galmerix.lib.bitmap.BitmapScaler;
import org.galmerix.lib.filter.cpu.effect.BlurFilter;

public class BlurredBackground extends BackgroundItem {

    /**
     * When true, both load methods ask BitmapScaler for a 300x300 bitmap and run BlurFilter on it;
     * when false they pass the source's own width and height.
     */
    private boolean blur = false;

    private String url;

    public BlurredBackground(String url) {
        this.url = url;
    }

    @Override
    public void loadIcon(View view, int width, int height, Bitmap original) {
        if (view == null) {
            return;
        }
        // A recycled bitmap can't be drawn, so it counts as no bitmap and the url branch is tried
        // instead.
        if (original != null && !original.isRecycled()) {
            // When blurring, work on a 300x300 copy
            Bitmap bitmap = BitmapScaler.scale(original, blur ? 300 : original.getWidth(), !blur ? original.getHeight() : 300);
            if (blur) {
                bitmap = BlurFilter.blur(bitmap, 27, true);
            }

            // The result of the scale and blur steps is checked before use, so a null or recycled
            // result leaves the view's background unchanged.
            if (bitmap != null && !bitmap.isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(view.getContext().getResources(), bitmap);
                drawable.setDither(true);
                view.setBackground(drawable);
            }
        } else if (!TextUtils.isEmpty(url) && view instanceof ImageView) {
            // The url fallback only reaches ImageViews; any other view without a usable bitmap is
            // left as it was.
            Glide.with(view.getContext()).load(url).into((ImageView) view);
        }
    }

    public void setBlur(boolean blur) {
        this.blur = blur;
    }

    public boolean isBlur() {
        return blur;
    }

    @Override
    public void loadImage(View view, int width, int height, Bitmap original) {
        if (view == null) {
            return;
        }
        if (original != null && !original.isRecycled()) {
            // Example: with blur false, a 1080x720 source is passed to scale with 1080 and 720,
            // keeping its size; with blur true it is passed 300 and 300 whatever its shape.
            Bitmap bitmap = BitmapScaler.scale(original, blur ? 300 : original.getWidth(), !blur ? original.getHeight() : 300);
            if (blur) {
                bitmap = BlurFilter.blur(bitmap, 27, true);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(view.getContext().getResources(), bitmap);
                drawable.setDither(true);
                view.setBackground(drawable);
            }
        } else if (!TextUtils.isEmpty(url) && view instanceof ImageView) {
            Glide.with(view.getContext()).load(url).into((ImageView) view);
        }
    }


}
