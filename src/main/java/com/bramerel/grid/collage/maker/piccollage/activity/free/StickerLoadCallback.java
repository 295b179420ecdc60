/*
 * Load callback for one sticker image. The bitmap is added as a bitmap sticker to the show-text
 * view of the host activity's textView, which is reached through the StickerMaterialListener. A
 * failed load shows a long toast.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.galdato.libfreecollage.widget.label.ISShowTextStickerView;

import org.galmerix.lib.resource.BMWBImageRes;

class StickerLoadCallback implements BMWBImageRes.OnImageLoadListener {

    final StickerMaterialListener host;

    StickerLoadCallback(StickerMaterialListener listener) {
        this.host = listener;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // If textView or its show view is null, the loaded bitmap is dropped.
        if (host.host.textView != null) {
            ISShowTextStickerView showTextView = (ISShowTextStickerView) host.host.textView.getShowTextView();
            if (showTextView != null) {
                showTextView.addBitmapSticker(bitmap);
            }
        }
    }

    @Override
    public void onImageLoadFailed() {
        Toast.makeText(host.host, "Resource Load faile !", Toast.LENGTH_LONG)
                .show();
    }

}
