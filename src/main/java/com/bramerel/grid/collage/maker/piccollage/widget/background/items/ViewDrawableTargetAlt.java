/*
 * Glide target for UrlBackground.loadIcon. When the view given at construction is an ImageView, it
 * puts the loaded drawable into it; other views are left unchanged. It holds the owning
 * UrlBackground and that view.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ViewDrawableTargetAlt extends SimpleTarget<Drawable> {
    final View view;
    final UrlBackground owner;

    ViewDrawableTargetAlt(UrlBackground owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Only ImageViews receive the drawable; other views keep what they showed.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(resource);
        }
    }
}
