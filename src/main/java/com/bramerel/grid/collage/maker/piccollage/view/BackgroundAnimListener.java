/*
 * Finishes a background swap when an animation ends: the bottom view's old background is taken
 * off, its bitmap is recycled if it is bitmap-backed and the owner's current background does not
 * share that bitmap, and the owner's current background is then set on the bottom view.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

final class BackgroundAnimListener implements Animation.AnimationListener {
    final SizeViewRename owner;

    BackgroundAnimListener(SizeViewRename sizeView) {
        this.owner = sizeView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Drawable oldBackground = this.owner.bgBottomView
                .getBackground();
        // Clearing the bottom view first means it no longer draws the old drawable when its bitmap
        // is recycled below, since drawing a recycled bitmap throws.
        this.owner.setBackgroudBottom(null);
        if (oldBackground instanceof BitmapDrawable) {
            Bitmap oldBitmap = ((BitmapDrawable) oldBackground)
                    .getBitmap();

            Drawable newBackground = this.owner.background;
            if (newBackground instanceof BitmapDrawable) {
                Bitmap newBitmap = ((BitmapDrawable) (newBackground))
                        .getBitmap();
                if (oldBitmap != newBitmap) {
                    this.owner.recycleDrawable(oldBackground);
                }
            } else {
                this.owner.recycleDrawable(oldBackground);
            }
        }
        this.owner.setBackgroudBottom(this.owner.background);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
