package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import org.galmerix.lib.imageutil.AsyncBitmapLoader;

/**
 * Puts the loaded photo on the square editor's canvas. When the photo cannot be read and the
 * editor has nothing else to show, the user goes back to the photo picker.
 */
class PhotoLoadCallback implements AsyncBitmapLoader.Callback {
    final SquareActivity activity;
    final boolean finishOnFail;

    PhotoLoadCallback(SquareActivity activity, boolean finishOnFail) {
        this.activity = activity;
        this.finishOnFail = finishOnFail;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A result that arrives after the editor has begun to close is dropped.
        if (activity.isFinishing()) {
            return;
        }
        activity.currentBitmap = bitmap;
        // The photo is kept in bitmapList as well as being made the current one.
        activity.bitmapList.add(bitmap);
        activity.canvasView.setPictureImageBitmap(bitmap);
        activity.imageReady = true;
        activity.needRefresh = true;
        // Layout size and touch lock follow the square mode only once an image exists.
        activity.updateLayoutSize(activity.squareMode);
        activity.setTouchLocked(activity.squareMode);
        activity.showDelayedHint();
    }

    @Override
    public void onFailed() {
        Toast.makeText(activity, activity.getResources().getString(2131755377), Toast.LENGTH_SHORT).show();
        // Only when the editor has nothing else to show does it return to the picker, which then
        // replaces this screen.
        if (finishOnFail) {
            Intent intent = new Intent(activity, PhotoSelectorActivity.class);
            intent.putExtra("isShowIndex", false);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
