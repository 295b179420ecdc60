/*
 * Singleton wrapper around a four-thread executor. initialize creates the instance if needed and
 * starts its pool. release shuts the pool down and drops the instance. start shuts down any
 * earlier pool first, so calling initialize again leaves one pool taking tasks.
 */
package com.rennemex.loader;

import android.os.Handler;

import com.rennemex.callback.Releasable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageTaskPool implements Releasable {

    /**
     * instance
     */
    private static ImageTaskPool instance;
    /**
     * pool
     */
    private ExecutorService executor;
    private final Handler handler = new Handler();

    public static void initialize() {
        if (null == instance) {
            instance = new ImageTaskPool();
        }
        instance.start();
    }

    public static void release() {
        if (null != instance) {
            instance.shutdown();
        }
        instance = null;
    }

    public void start() {
        if (null != executor) {
            shutdown();
        }
        executor = Executors.newFixedThreadPool(4);
    }

    public void shutdown() {
        if (null != executor) {
            executor.shutdown();
        }
    }

}
