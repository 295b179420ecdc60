/*
 * Glide target for an AssetBackgroundItem's icon. It places the drawable the same way as
 * BackgroundViewTarget: as an ImageView's image, or as the background of any other view.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

class ThumbnailViewTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    final AssetBackgroundItem owner;
    final View view;

    ThumbnailViewTarget(AssetBackgroundItem assetBackgroundItem, View view) {
        this.owner = assetBackgroundItem;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // This target has no size of its own, so the drawable arrives at the size set in loadIcon,
        // or at full size when no override was set.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(resource);
        } else {
            view.setBackground(resource);
        }
    }
}
