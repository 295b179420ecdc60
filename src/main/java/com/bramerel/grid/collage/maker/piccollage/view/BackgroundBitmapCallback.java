/*
 * Adapts an online image load to the owner: a loaded bitmap is passed, together with the resource
 * it was requested for, to applyPictureBackground, while a failure is ignored here, so nothing
 * changes on screen.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;

import com.dordetra.bcollage.resource.background.ImageBackgroundRes;

import org.galmerix.lib.onlineImage.OnlineImageLoader;

final class BackgroundBitmapCallback implements OnlineImageLoader.OnlineImageCallback {
    final SizeViewRename owner;
    final ImageBackgroundRes background;

    BackgroundBitmapCallback(final SizeViewRename owner, final ImageBackgroundRes background) {
        this.owner = owner;
        this.background = background;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        owner.applyPictureBackground(bitmap, background);
    }

    @Override
    public void onImageFailed(Exception e) {

    }
}
