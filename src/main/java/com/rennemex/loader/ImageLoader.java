package com.rennemex.loader;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.rennemex.cache.CacheListener;
import com.rennemex.cache.LoadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <pre>
 * ImageLoader builds the folder cache in a background thread using an {@link ExecutorService}
 * and returns it to the caller on the handler's thread using {@link CacheListener} for the
 * appropriate callback.
 * </pre>
 */
public class ImageLoader {
    CacheListener listener;
    /**
     * Bound to the looper of the thread that constructs the loader, which must therefore have one.
     */
    final Handler handler = new Handler(); // handler to commit result to the UI Thread
    private ExecutorService executor;

    LoadFactory provider;
    Context context;

    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        return instance;
    }

    public static void init(Context context, LoadFactory provider) {
        // A second init keeps the existing instance with its original context and provider, and
        // only restarts its executor.
        if (null == instance)
            instance = new ImageLoader(context, provider);
        instance.start();
    }

    public static void release() {
        if (null != instance)
            instance.stop();
        instance = null;
    }

    public static int getVersion() {
        return Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public ImageLoader(Context context,
                       LoadFactory provider) {
        this.context = context;
        this.provider = provider;
    }

    public void setListener(CacheListener listener) {
        this.listener = listener;
    }

    public void submitRequest() {
        // Throws if start was never called, since executor stays null.
        executor.submit(new RequestRunnable(this));
    }

    public void start() {
        ImageLoader.getVersion();
        if (null != executor) {
            // Calling stop here clears context, so a restarted loader has a null context for later
            // requests.
            stop();
        }
        // One thread, so folder-cache requests run one at a time in submission order.
        executor = Executors.newFixedThreadPool(1);
    }

    public void stop() {
        if (null != executor) {
            executor.shutdown();
        }
        context = null;
    }
}
