/*
 * Glide target that receives an AssetBackgroundItem's full background image. It places the
 * drawable on the view: as an ImageView's image, or as the background of any other view.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

class BackgroundViewTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    final AssetBackgroundItem owner;
    final View view;

    BackgroundViewTarget(AssetBackgroundItem assetBackgroundItem, View view) {
        this.owner = assetBackgroundItem;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // An ImageView shows the drawable as content, so its scale type applies; other views
        // stretch it as their background.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(resource);
        } else {
            view.setBackground(resource);
        }
    }
}
