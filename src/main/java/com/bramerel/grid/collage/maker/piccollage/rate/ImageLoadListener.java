/*
 * A Glide request listener for GIF loads. Both of its callbacks return false, which under Glide's
 * RequestListener contract means neither a failed load nor a ready resource is handled here. Glide
 * therefore goes on to update the target in its usual way, and the stored dialog reference is not
 * touched by either callback.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<GifDrawable> {
    final RateDialogFragment dialog;

    ImageLoadListener(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
