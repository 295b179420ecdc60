/*
 * Loads thumbnails for media items on a four-thread pool and keeps them in an LRU memory cache
 * sized at a quarter of the heap. load answers from the cache when it can. Otherwise enqueue adds
 * an ImageRequest to pending and, if no dispatch is underway, calls dispatchPending to start
 * queued requests. Each LoadTask caches its bitmap with putBitmap and messages its ResultHandler,
 * which calls finishRequest to trim pending and dispatch more, then runs the request's callback.
 */
package com.rennemex.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.rennemex.photochoose.item.StarImageMediaItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Image Manager, manage image loading
 */
public class ImageManager {

    private static ImageManager instance = new ImageManager();

    /**
     * Stays null if creating MemoryCache fails; putBitmap and getBitmap then return without
     * caching.
     */
    private LruCache<String, Bitmap> memoryCache = null;

    private HashSet<String> cachedKeys;

    private boolean stopped = false;

    public static Bitmap.Config defaultConfig = Bitmap.Config.ARGB_4444;

    private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(4);
    /**
     * Requests not yet finished, newest at the end.
     */
    private ArrayList<ImageRequest> pending = new ArrayList<ImageRequest>();
    /**
     * Requests whose LoadTask is executing. dispatchPending skips them, so the same path is not
     * started twice.
     */
    final ArrayList<ImageRequest> running = new ArrayList<ImageRequest>();

    /**
     * True from the first dispatchPending until pending empties in finishRequest. While it is
     * true, enqueue does not dispatch.
     */
    private boolean scheduling = false;

    /**
     * LoadTask reads this when it runs, so every task uses the width from the latest load call.
     */
    int targetWidth = 0;
    private int limit = 0;
    private boolean preferRecent = true;

    public static ImageManager getInstance() {
        if (null == instance) {
            instance = new ImageManager();
        }
        return instance;
    }

    public ImageManager() {
        // The heap limit in kilobytes, matching MemoryCache.sizeOf. For example, a 256 MB heap
        // gives 262144 KB and a 65536 KB cache.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 4;
        try {
            memoryCache = new MemoryCache(this, cacheSize);
            cachedKeys = new HashSet<String>();
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clearCache() {
        if (pending != null) {
            pending.clear();
        }
        if (running != null) {
            running.clear();
        }
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
        scheduling = false;
    }

    /**
     * Called on the handler's thread after a load. It removes that very request, so a later one
     * for the same path (another view's) still loads, and keeps dispatching until pending is
     * empty, then clears scheduling.
     */
    private void finishRequest(ImageRequest request) {
        String key = request.getItem().getAlbumName();
        if (key == null) {
            key = request.getFilePath();
            if (key == null) {
                return;
            }
        }
        if (request == null || TextUtils.isEmpty(key))
            return;

        if (pending == null) {
            return;
        }
        synchronized (pending) {
            if (request != null) {
                pending.removeIf(waiting -> waiting == request);
            }
            if (pending.size() > 0) {
                dispatchPending();
            } else {
                scheduling = false;
            }
        }

    }

    /**
     * Created in startTask on the calling thread, so handleMessage runs on that thread's Looper.
     * The manager is held weakly.
     */
    static class ResultHandler extends Handler {
        private final WeakReference<ImageManager> managerRef;
        private final ImageRequest request;

        public ResultHandler(ImageManager manager, ImageRequest request) {
            this.managerRef = new WeakReference<ImageManager>(manager);
            this.request = request;
        }

        @Override
        public void handleMessage(Message message) {
            if (request != null) {

                ImageManager manager = managerRef.get();
                if (manager != null)
                    manager.finishRequest(request);

                request.getCallback().onImageLoaded((Bitmap) message.obj, request.getItemId());
            }
        }
    }

    private void startTask(ImageRequest request) {
        try {
            ResultHandler handler = new ResultHandler(this, request);
            // A rejected submission is caught and printed, and the request stays in pending.
            executor.execute(new LoadTask(this, request, handler));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void dispatchPending() {
        if (stopped) {
            return;
        }

        scheduling = true;

        if (executor.getActiveCount() >= executor.getCorePoolSize())
            return;

        // The number of free threads. With 4 core threads and 1 active, this is 3.
        int to_run = executor.getCorePoolSize() - executor.getActiveCount();
        synchronized (pending) {
            if (executor.getActiveCount() == 0) {
                running.clear();
            }
            // There are fewer requests than free threads, so each one that is not running starts.
            // For example, 2 pending with 3 free threads starts both.
            if (pending.size() < to_run) {
                synchronized (running) {
                    for (ImageRequest req : pending) {
                        if (req == null) {
                            continue;
                        }
                        if (!running.contains(req)) {
                            startTask(req);
                        }
                    }
                }
            } else if (!preferRecent) {
                // Starts the newest to_run requests, walking back from the end. For example, 10
                // pending with 3 free threads gives indexes 9, 8 and 7.
                synchronized (running) {
                    for (int i = pending.size() - 1; i >= pending.size() - to_run;
                         i--) {
                        ImageRequest req = pending.get(i);
                        if (req == null) {
                            continue;
                        }
                        if (!running.contains(req)) {
                            startTask(pending.get(i));
                        }
                    }
                }
            } else {
                // Skips the older requests beyond limit. If that leaves a start below to_run, it
                // backs up to size - to_run - 2, never below 0. For example, 60 pending with limit
                // 50 and to_run 4 gives start 10. With 5 pending, limit 3 and to_run 3, start is
                // first 2 and then 0. Every request from start onward that is not running is
                // submitted, and the executor queues those beyond its free threads.
                int start = 0;
                if (pending.size() > limit) {
                    start = pending.size() - limit;
                    if (start < to_run) {
                        start = pending.size() - to_run - 2;
                        if (start < 0) {
                            start = 0;
                        }
                    }
                }

                synchronized (running) {
                    for (int i = start; i < pending.size(); i++) {
                        ImageRequest req = pending.get(i);
                        if (req == null) {
                            continue;
                        }
                        if (!running.contains(req)) {
                            startTask(pending.get(i));
                        }
                    }
                }
            }
        }
    }
    @SuppressLint("HandlerLeak")
    public Bitmap load(Context context, StarImageMediaItem mediaItem, int tw, int limit, LoadCallback callback) {
        ImageRequest request = new ImageRequest(context, mediaItem, callback);
        String key = mediaItem.getAlbumName();
        if (key == null) {
            key = request.getFilePath();
            if (key == null) {
                return null;
            }
        }
        this.targetWidth = tw;
        this.limit = limit;
        Bitmap bitmap = key != null ? getBitmap(key) : null;
        if (bitmap == null || bitmap.isRecycled()) {
            enqueue(request);
        }
        return bitmap;
    }

    private void enqueue(ImageRequest request) {
        String key = request.getItem().getAlbumName();
        if (key == null) {
            key = request.getFilePath();
            if (key == null) {
                return;
            }
        }

        if (request == null || TextUtils.isEmpty(key))
            return;

        synchronized (pending) {
            if (limit <= 0) {
                limit = 50;
            }
            int size = pending.size();
            if (size >= limit) {

            }
            // Removing an equal request (same path, case ignored) before adding moves that path to
            // the newest end, so it is never queued twice.
            pending.remove(request);
            pending.add(request);
        }

        if (!scheduling) {
            dispatchPending();
        }
    }

    /**
     * Stores the bitmap only when the key has no usable cached bitmap; a null key or bitmap is
     * ignored.
     */
    final void putBitmap(String key, Bitmap bitmap) {
        Bitmap cached = getBitmap(key);
        if (key != null && (cached == null || cached.isRecycled()) && bitmap != null) {
            if (memoryCache == null) {
                return;
            }
            synchronized (memoryCache) {
                memoryCache.put(key, bitmap);
                cachedKeys.add(key);
            }
        }
    }

    private Bitmap getBitmap(String file) {
        if (file == null || file.equalsIgnoreCase("")) {
            return null;
        }
        Bitmap bitmap = null;
        if (memoryCache == null) {
            return null;
        }
        synchronized (memoryCache) {
            bitmap = memoryCache.get(file);
            if (bitmap != null) {
                memoryCache.remove(file);
                memoryCache.put(file, bitmap);
                return bitmap;
            } else {
                return null;
            }
        }
    }

}
