/*
 * Each instance serves one sticker load started by StickerPanelHandler. Success and failure arrive
 * separately: the first feeds the editor's text layer, the second only shows a long toast.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.view.widget.label.ISShowTextStickerView;

import org.galmerix.lib.resource.BMWBImageRes;

/**
 * Adds a loaded sticker picture to the square editor's text layer, unless the editor is gone.
 */
class StickerBitmapCallback implements BMWBImageRes.OnResImageLoadListener {
    final SquareActivity activity;

    StickerBitmapCallback(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoadFinish(Bitmap bitmap) {
        // A null text layer or bitmap drops the sticker silently, so nothing is added.
        if (activity.textView != null && bitmap != null) {
            ((ISShowTextStickerView) activity.textView.getShowTextView()).addSticker(bitmap);
        }
    }

    @Override
    public void onImageLoadFailed() {
        Toast.makeText(activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
    }
}
