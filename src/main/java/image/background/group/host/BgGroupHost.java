package image.background.group.host;

import android.graphics.Bitmap;

/**
 * Hands a picture to the editor that hosts the background group bar. The bar keeps the host only
 * for reference; the editor passes a bitmap through process to install it as the picture.
 */
public class BgGroupHost {

    /**
     * Receives the picture the host produced.
     */
    public interface ProcessListener {
        void onProcessed(Bitmap bitmap);
    }

    /**
     * Delivers a mutable copy of the bitmap, so the receiver may draw on it while the caller keeps
     * its own. A null or recycled bitmap is not delivered.
     */
    public static void process(Bitmap bitmap, ProcessListener listener) {
        if (bitmap == null || bitmap.isRecycled() || listener == null) {
            return;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        listener.onProcessed(copy);
    }
}
