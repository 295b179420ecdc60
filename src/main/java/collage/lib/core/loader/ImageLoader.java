package collage.lib.core.loader;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A loader of several photos at once; results arrive on the main thread.
 */
public interface ImageLoader {

    /** Receives the decoded photos (failed ones left out), or the failure or cancellation. */
    interface LoadListener {

        void onLoadFinished(List<Bitmap> bitmaps);

        /**
         * No photos arrive with a failure.
         */
        void onLoadFailed();

        /**
         * The load ended without a result.
         */
        void onLoadCancelled();
    }
}
