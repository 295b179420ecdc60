/*
 * Maps each tool id from the edit bar to an action on the editor reached through host.outer.
 * Rotate and flip share one Matrix path that builds a new bitmap and hands it to onResult. The
 * frame tool adds a fresh frame bar to the overlay, which its SquareFrameListener removes again.
 * The primary and secondary buttons both just close the tool bar.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareEditBarView;
import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareEditToolsView;
import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareFrameBarView;

/**
 * The edit bar's tools on the square editor: fill/fit toggle, rotate, flip, frame, and delete
 * (which drops the photo and goes back to the picker).
 */
class SizeEditBarListener implements SquareEditBarView.OnSizeEditBarViewListener {
    final SquareActivity.EditClickListener host;

    SizeEditBarListener(SquareActivity.EditClickListener host) {
        this.host = host;
    }

    @Override
    public void onSizeSelected(int size) {
        SquareActivity activity = host.outer;
        switch (size) {
            case SquareEditToolsView.TYPE_FILL:
                activity.refreshFitMode();
                break;
            case SquareEditToolsView.TYPE_ROTATE:
                transformPhoto(activity, true);
                break;
            case SquareEditToolsView.TYPE_FLIP:
                transformPhoto(activity, false);
                break;
            case SquareEditToolsView.TYPE_FRAME:
                SquareFrameBarView frameBar = new SquareFrameBarView(activity);
                frameBar.setOnSquareFrameChangedListener(new SquareFrameListener(activity, frameBar));
                activity.overlayLayout.addView(frameBar);
                break;
            case SquareEditToolsView.TYPE_DELETE:
                // Finishing right after the start keeps the dropped editor off the back stack, so
                // going back from the picker does not return to it.
                Intent intent = new Intent(activity, PhotoSelectorActivity.class);
                intent.putExtra("isShowIndex", false);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the photo a quarter clockwise, or mirrors it left to right, and installs the result.
     */
    private static void transformPhoto(SquareActivity activity, boolean rotate) {
        Bitmap source = activity.currentBitmap;
        // A missing or already recycled photo makes rotate and flip do nothing, since createBitmap
        // cannot read a recycled source.
        if (source == null || source.isRecycled()) {
            return;
        }
        Matrix matrix = new Matrix();
        if (rotate) {
            matrix.postRotate(90);
        } else {
            matrix.postScale(-1, 1);
        }
        // Filtering is on for smoother pixels. A 90-degree turn swaps the sides, so a 400 by 300
        // photo comes back 300 by 400, while a mirror keeps the size.
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The list swaps the old bitmap for the new one; the source itself is not recycled here.
        activity.bitmapList.remove(source);
        activity.bitmapList.add(result);
        activity.onResult(result);
    }

    @Override
    public void onEditStarted() {
    }

    @Override
    public void onEditFinished() {
    }

    @Override
    public void onPrimaryClick() {
        host.outer.closeToolBar();
    }

    @Override
    public void onSecondaryClick() {
        host.outer.closeToolBar();
    }
}
