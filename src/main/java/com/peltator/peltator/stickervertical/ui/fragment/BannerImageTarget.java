/*
 * Glide target for one banner page: once Glide has the drawable, it is set on the ImageView passed
 * at construction.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BannerImageTarget extends SimpleTarget<Drawable> {

    final BannerPagerAdapter adapter;
    final ImageView imageView;

    BannerImageTarget(BannerPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Only the resource is used here, and the transition argument is not applied.
        imageView.setImageDrawable(resource);
    }
}
