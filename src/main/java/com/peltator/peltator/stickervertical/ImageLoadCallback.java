/*
 * Receives the result of an online image load for one sticker. A loaded bitmap is shown in the
 * target image view when there is one. A failure shows a long toast with the download-failed
 * warning, using the sticker's context.
 */
package com.peltator.peltator.stickervertical;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.peltator.peltator.R;

import org.galmerix.lib.onlineImage.loader.OnlineImageCallback;

class ImageLoadCallback implements OnlineImageCallback {
    final StickerRes item;
    final ImageView view;

    ImageLoadCallback(StickerRes item, ImageView view) {
        this.item = item;
        this.view = view;
    }

    @Override
    public void onLoaded(Bitmap result) {
        if (view != null)
            view.setImageBitmap(result);
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(item.context,
                item.context.getString(R.string.warning_failed_download),
                Toast.LENGTH_LONG).show();
    }
}
