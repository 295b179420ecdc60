package org.galmerix.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.galmerix.lib.bitmap.BitmapUtil;

/**
 * A list item with a main image besides its icon. Every loading overload forwards to
 * loadImageBitmap(Context, OnImageLoadListener), so subclasses override that one only.
 */
public class BMWBImageRes extends BMWBRes {

    private static final long serialVersionUID = 1L;

    /** How the image fills its target: tiled or scaled. */
    public enum FitType {
        TITLE, SCALE
    }

    /** Told the loaded image, or that it could not be loaded. */
    public interface OnImageLoadListener {
        void onImageLoaded(Bitmap bitmap);

        void onImageLoadFailed();
    }

    /** Another name for OnImageLoadListener. */
    public interface ImageLoadCallback extends OnImageLoadListener {
    }

    /** Told the loaded image, or that it could not be loaded. */
    public interface ImageLoadListener {
        void onImageLoadFinish(Bitmap bitmap);

        void onImageLoadFail();
    }

    /** Told the loaded image, or that it could not be loaded. */
    public interface OnResImageLoadListener {
        void onImageLoadFinish(Bitmap bitmap);

        void onImageLoadFailed();
    }

    protected String imageFileName;
    protected LocationType imageType;
    /**
     * Images are scaled unless setFitType asks otherwise.
     */
    protected FitType fitType = FitType.SCALE;

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageType(LocationType imageType) {
        this.imageType = imageType;
    }

    public LocationType getImageType() {
        return imageType;
    }

    /** The same as setImageType. */
    public void setLocationType(LocationType locationType) {
        setImageType(locationType);
    }

    /** The same as setImageFileName. */
    public void setMainFileName(String fileName) {
        setImageFileName(fileName);
    }

    public void setFitType(FitType fitType) {
        this.fitType = fitType;
    }

    public FitType getFitType() {
        return fitType;
    }

    /**
     * Decodes the image from the device: RES and ASSERT name an asset, CACHE a file path. ONLINE
     * images, a missing Context or a failed decode give null.
     */
    public Bitmap getLocalImageBitmap() {
        // Without both a type and a name there is nothing to decode.
        if (imageType == null || imageFileName == null) {
            return null;
        }
        switch (imageType) {
            case RES:
            case ASSERT:
                // RES images are read from assets, unlike RES icons, which may use a drawable id;
                // getResources is null without a Context.
                return context == null ? null : BitmapUtil.loadFromAssets(getResources(), imageFileName);
            case CACHE:
                return BitmapUtil.loadSampledFileBitmap(context, imageFileName, 1);
            default:
                return null;
        }
    }

    public Bitmap getImageBitmap() {
        return getLocalImageBitmap();
    }

    /** The picture shown while the item is selected: its main image. */
    public Bitmap getSelectedBitmap() {
        return getImageBitmap();
    }

    /**
     * Loads the image and tells the listener. Local images are decoded on the calling thread;
     * ONLINE images are downloaded on a worker thread and reported on the main thread. A missing
     * type or a failed decode reports onImageLoadFailed.
     */
    public void loadImageBitmap(Context context, final OnImageLoadListener listener) {
        // The first Context seen is kept and a later one never replaces it. The field is
        // transient, so a deserialized item regains it here.
        if (context != null && this.context == null) {
            this.context = context;
        }
        // For ONLINE images imageFileName is the URL. The listener is called later on the main
        // thread, never before this method returns.
        if (imageType == LocationType.ONLINE) {
            new Thread(new OnlineImageTask(imageFileName, listener)).start();
            return;
        }
        Bitmap bitmap = getLocalImageBitmap();
        // Without a listener the decode still runs; only the report is skipped.
        if (listener == null) {
            return;
        }
        if (bitmap != null) {
            listener.onImageLoaded(bitmap);
        } else {
            listener.onImageLoadFailed();
        }
    }

    public void loadImageBitmap(Context context, ImageLoadCallback callback) {
        // The cast picks the base overload; without it this call would resolve to this method
        // again and recurse.
        loadImageBitmap(context, (OnImageLoadListener) callback);
    }

    public void loadImageBitmap(Context context, OnResImageLoadListener listener) {
        loadImageBitmap(context, new ResListenerAdapter(listener));
    }

    public void loadBitmap(Context context, OnImageLoadListener listener) {
        loadImageBitmap(context, listener);
    }

    public void loadImage(Context context, ImageLoadListener listener) {
        loadImageBitmap(context, new LoadListenerAdapter(listener));
    }

    public void getImageBitmapAsync(Context context, OnResImageLoadListener listener) {
        loadImageBitmap(context, new ResListenerAdapter(listener));
    }

    /** Reads the URL into a bitmap; null when it cannot be fetched or decoded. */
    static Bitmap downloadBitmap(String url) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 15 s each for connecting and reading, so a stalled server ends in a failure report
            // instead of holding the thread.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream gives null for data that is not an image, which reaches the
                // listener as a failure.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Disconnected on every path, including after a failed decode.
                connection.disconnect();
            }
        }
    }

    /** Downloads an ONLINE image and reports it on the main thread. */
    static class OnlineImageTask implements Runnable {
        final String url;
        final OnImageLoadListener listener;

        OnlineImageTask(String url, OnImageLoadListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            final Bitmap bitmap = downloadBitmap(url);
            // Without a listener the download still runs and its result is dropped.
            if (listener == null) {
                return;
            }
            // The worker thread has no Looper, so the report is posted to the main one, where
            // listeners may touch views.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (bitmap != null) {
                        listener.onImageLoaded(bitmap);
                    } else {
                        listener.onImageLoadFailed();
                    }
                }
            });
        }
    }

    /** Passes OnImageLoadListener calls to an OnResImageLoadListener. */
    static class ResListenerAdapter implements OnImageLoadListener {
        final OnResImageLoadListener listener;

        ResListenerAdapter(OnResImageLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onImageLoaded(Bitmap bitmap) {
            // A null listener turns both reports into no-ops.
            if (listener != null) {
                listener.onImageLoadFinish(bitmap);
            }
        }

        @Override
        public void onImageLoadFailed() {
            if (listener != null) {
                listener.onImageLoadFailed();
            }
        }
    }

    /** Passes OnImageLoadListener calls to an ImageLoadListener. */
    static class LoadListenerAdapter implements OnImageLoadListener {
        final ImageLoadListener listener;

        LoadListenerAdapter(ImageLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onImageLoaded(Bitmap bitmap) {
            if (listener != null) {
                listener.onImageLoadFinish(bitmap);
            }
        }

        @Override
        public void onImageLoadFailed() {
            if (listener != null) {
                listener.onImageLoadFail();
            }
        }
    }
}
