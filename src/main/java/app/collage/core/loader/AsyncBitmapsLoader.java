package app.collage.core.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.galdato.libfreecollage.loader.BitmapLoader;

import java.util.List;

import collage.lib.core.loader.ImageLoader;

/**
 * Decodes several photos on a worker thread with the free collage's {@link BitmapLoader} and
 * answers an {@link ImageLoader.LoadListener} on the main thread.
 */
public class AsyncBitmapsLoader implements ImageLoader {

    /** Must be called on the main thread, where the loader posts its result. */
    public static void loadBitmaps(Context context, List<Uri> uris, int size,
                                   LoadListener listener) {
        BitmapLoader.load(context, uris, size, new LoadCallbackAdapter(listener));
    }

    /** Turns BitmapLoader's callbacks into the listener's; its errors come off the worker thread. */
    static class LoadCallbackAdapter implements BitmapLoader.LoadCallback {
        final LoadListener listener;
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        LoadCallbackAdapter(LoadListener listener) {
            this.listener = listener;
        }

        /**
         * Passed on directly, without posting; only the error path is moved onto the main thread
         * here.
         */
        @Override
        public void onBitmapsLoaded(List<Bitmap> bitmaps) {
            listener.onLoadFinished(bitmaps);
        }

        /**
         * LoadListener has no start callback, so nothing is forwarded.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onError() {
            // Posted because onError arrives on the worker thread, while listeners expect the main
            // thread.
            mainHandler.post(new FailedTask(listener));
        }
    }

    /**
     * Carries a failure over to the main thread.
     */
    static class FailedTask implements Runnable {
        final LoadListener listener;

        FailedTask(LoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onLoadFailed();
        }
    }
}
