/*
 * Receives the result of loading one sticker image: on success the bitmap is added to the
 * text/sticker view, and on failure a long toast is shown.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.activity.snap.ISShowTextStickerView;

import org.galmerix.lib.resource.BMWBImageRes;

class ImageResLoadCallback implements BMWBImageRes.ImageLoadListener {
    final StickerCallback owner;
    final ISShowTextStickerView textView;

    ImageResLoadCallback(StickerCallback stickerCallback, ISShowTextStickerView sv) {
        this.owner = stickerCallback;
        this.textView = sv;
    }

    @Override
    public void onImageLoadFinish(Bitmap bm) {
        // The bitmap is added only while the activity's textEditPanel is non-null and a view was
        // given; otherwise it is dropped.
        if (owner.activity.textEditPanel != null && textView != null) {
            textView.addSticker(bm);
        }
    }

    @Override
    public void onImageLoadFail() {
        Toast.makeText(owner.activity, "Resource Load faile !",
                Toast.LENGTH_LONG).show();
    }
}
