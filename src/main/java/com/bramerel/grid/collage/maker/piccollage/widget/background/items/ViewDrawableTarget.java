/*
 * Glide target for UrlBackground.loadImage. It sets the loaded drawable as an ImageView's image,
 * and does nothing for other view types. It keeps the owning item and the view, and uses
 * SimpleTarget's default size.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ViewDrawableTarget extends SimpleTarget<Drawable> {
    final View view;
    final UrlBackground owner;

    ViewDrawableTarget(UrlBackground owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Only ImageViews are updated; for other views the drawable is discarded.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(resource);
        }
    }
}
