package org.galmerix.lib.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans the MediaStore on a worker thread and answers on the main thread. One loader lives at a
 * time: init replaces it, release shuts it down.
 */
public class MediaStoreLoader {

    private static MediaStoreLoader instance;

    final Context context;
    final ImageMediaService service;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread per loader, so the scans of one loader run one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OnMediaLoadedListener listener;

    protected MediaStoreLoader(Context context, ImageMediaService service) {
        // Only the application context is kept, so an Activity passed in is not held beyond its
        // own life.
        this.context = context.getApplicationContext();
        this.service = service;
    }

    public static void init(Context context, ImageMediaService service) {
        setInstance(new MediaStoreLoader(context, service));
    }

    static void setInstance(MediaStoreLoader loader) {
        // The old loader is shut down before the new one is published, so at most one executor
        // stays live.
        release();
        instance = loader;
    }

    public static MediaStoreLoader getInstance() {
        return instance;
    }

    /**
     * Shuts the current loader down; a scan still running delivers nothing.
     */
    public static void release() {
        if (instance != null) {
            // shutdownNow drops queued scans. A scan already running still finishes and posts, and
            // its delivery then finds the listener null.
            instance.executor.shutdownNow();
            instance.listener = null;
        }
        instance = null;
    }

    public void setMediaLoadListener(OnMediaLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a scan of every image.
     */
    public void load() {
        // After release the executor is shut down, so this throws RejectedExecutionException.
        executor.execute(new ScanTask(this));
    }

    /**
     * Called on the main thread with the scan, null when the MediaStore could not be read.
     */
    protected void onScanned(ImageMediaGroup group) {
        // Always called on the main thread, posted there by ScanTask.
        if (listener != null) {
            listener.onMediaLoaded(group == null ? null : new MediaPhotoList(group));
        }
    }

    static class ScanTask implements Runnable {
        final MediaStoreLoader loader;

        ScanTask(MediaStoreLoader loader) {
            this.loader = loader;
        }

        @Override
        public void run() {
            // Runs on the worker thread and always loads every image, never a single folder.
            ImageMediaGroup group = loader.service.getMediaGroup(loader.context);
            // The handler is bound to the main looper, so listeners never run on the worker.
            loader.handler.post(new DeliverTask(loader, group));
        }
    }

    static class DeliverTask implements Runnable {
        final MediaStoreLoader loader;
        final ImageMediaGroup group;

        DeliverTask(MediaStoreLoader loader, ImageMediaGroup group) {
            this.loader = loader;
            this.group = group;
        }

        @Override
        public void run() {
            loader.onScanned(group);
        }
    }
}
