/*
 * Reacts to the outcome of loading one sticker image. A loaded bitmap goes straight into the bound
 * ImageView.
 */
package photogrid.photoeditor.libsticker.version.sticker2;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import org.galmerix.lib.onlineImage.loader.OnImageLoadListener;
import org.syneno.libsticker.R;

class DownloadCallback implements OnImageLoadListener {

    final StickerItem item;
    final ImageView imageView;

    DownloadCallback(StickerItem item, ImageView imageView) {
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onImageLoadFailed(Exception e) {
        // On failure, a long toast shows the download warning. It uses the sticker item's context,
        // so that item must carry a context.
        Toast.makeText(item.context, item.context.getString(R.string.warning_failed_download),
                Toast.LENGTH_LONG).show();
    }
}
