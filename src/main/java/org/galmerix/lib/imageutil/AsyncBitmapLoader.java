package org.galmerix.lib.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.galmerix.lib.bitmap.BitmapScaler;

/**
 * Decodes one photo on a worker thread, sampled so that its width is at most the asked size,
 * and answers the callback on the main thread.
 */
public class AsyncBitmapLoader {

    public interface Callback {

        void onBitmapLoaded(Bitmap bitmap);

        /** The Uri could not be read or decoded. */
        void onFailed();
    }

    public static void loadBitmap(Context context, Uri uri, int maxSize, Callback callback) {
        // Only the application context is kept, so the worker holds no Activity. Each call starts
        // a new thread. The callback must not be null.
        new Thread(new DecodeTask(context.getApplicationContext(), uri, maxSize, callback)).start();
    }

    static class DecodeTask implements Runnable {
        final Context context;
        final Uri uri;
        final int maxSize;
        final Callback callback;

        DecodeTask(Context context, Uri uri, int maxSize, Callback callback) {
            this.context = context;
            this.uri = uri;
            this.maxSize = maxSize;
            this.callback = callback;
        }

        @Override
        public void run() {
            Bitmap bitmap = BitmapScaler.loadScaledToWidth(context, uri, maxSize);
            // Decoding happens on the worker thread; the result is always delivered on the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new DeliverTask(callback, bitmap));
        }
    }

    static class DeliverTask implements Runnable {
        final Callback callback;
        final Bitmap bitmap;

        DeliverTask(Callback callback, Bitmap bitmap) {
            this.callback = callback;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // A null bitmap counts as failure. The callback gets exactly one of the two calls, on
            // the main thread.
            if (bitmap != null) {
                callback.onBitmapLoaded(bitmap);
            } else {
                callback.onFailed();
            }
        }
    }
}
