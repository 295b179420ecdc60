/*
 * Applies a changed photo selection to the collage. It keeps a small thumbnail of the first photo,
 * gives MagView the new photos, re-lays out the puzzle and, when a source view is known, plays the
 * fly animation.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.galmerix.lib.bitmaputil.BitmapScaler;

import java.util.List;

class PhotoSelectCallback implements ThemePhotoSelectView.SelectViewListener {
    final ThemeActivity activity;

    PhotoSelectCallback(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotosChanged(List<Uri> uri, List<Bitmap> bitmap, View view, int anmidrawIndex) {
        // The thumbnail side is 58 × density / 1.5, truncated, so density 3.0 gives 116 px and 1.5
        // gives 58. The list must not be empty, because get(0) throws otherwise.
        int resourceUnitSize = (int) (58 * activity.getResources().getDisplayMetrics().density / 1.5);
        activity.sourceBitmap = BitmapScaler.scale(bitmap.get(0), resourceUnitSize, resourceUnitSize);
        activity.magView.setPhotos(bitmap, uri);

        activity.magView.setAnmidrawIndex(view == null ? -1 : anmidrawIndex);

        activity.magView.setPuzzle(activity.puzzleInfo, true);

        if (!(view == null || anmidrawIndex == -1)) {
            activity.playFlyAnimation(activity.magView.getDrawView(), view, anmidrawIndex, bitmap);
        }
    }

    @Override
    public void close() {
        if (activity.magView != null && activity.magView.getDrawView() != null) {
            activity.magView.getDrawView().setDrawLinefalse();
        }
        activity.resetBottomPanel();
    }
}
