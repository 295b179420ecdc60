/*
 * A background whose icon and full image are files in the app's assets, loaded with Glide into a
 * given view. Each load turns the relative path into an android_asset file URL and center-crops
 * the image. It resizes only when both width and height are positive.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AssetBackgroundItem extends BackgroundItem {

    private String imagePath;
    private String iconPath;

    /**
     * Both paths are relative to the assets folder.
     */
    public AssetBackgroundItem(String imagePath, String iconPath) {
        this.imagePath = imagePath;
        this.iconPath = iconPath;
    }

    @Override
    public void loadIcon(View view, int width, int height, Bitmap originalBitmap) {
        // A null view or an empty path makes the call do nothing; originalBitmap is not used.
        if (view == null || TextUtils.isEmpty(iconPath)) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        // The icon goes to ThumbnailViewTarget and the full image to BackgroundViewTarget; both
        // set an ImageView's image or any other view's background.
        Glide.with(view.getContext()).load("file:///android_asset/" + iconPath).apply(options).into(new ThumbnailViewTarget(this, view));
    }

    @Override
    public void loadImage(View view, int width, int height, Bitmap originalBitmap) {
        if (view == null || TextUtils.isEmpty(imagePath)) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(view.getContext()).load("file:///android_asset/" + imagePath).apply(options).into(new BackgroundViewTarget(this, view));

    }

}
