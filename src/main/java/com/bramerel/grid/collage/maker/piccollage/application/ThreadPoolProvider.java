/*
 * Supplies two Executors: a fixed thread pool for background work, built on first use and shared
 * by the process, and a singleton that runs tasks on the Android main thread. Background work can
 * hand its result to MainThreadExecutor when it needs to touch views.
 */
package com.bramerel.grid.collage.maker.piccollage.application;

import android.os.Handler;
import android.os.Looper;

import com.bramerel.grid.collage.maker.piccollage.contracts.LayerMarker;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolProvider implements LayerMarker {

    private static ExecutorService pool;

    public static Executor getExecutor() {
        if (pool == null) {
            synchronized (ThreadPoolProvider.class) {
                if (pool == null) {
                    // One thread per available processor, so 8 cores give 8 threads; 2 is used if
                    // the count is not positive.
                    pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() > 0 ? Runtime.getRuntime().availableProcessors() : 2);
                }
            }
        }
        return pool;
    }

    /**
     * 将回调中的逻辑运行在主线程中
     */
    public static class MainThreadExecutor implements Executor {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private static MainThreadExecutor INSTANCE;

        private MainThreadExecutor() {
        }

        public static MainThreadExecutor getInstance() {
            if (INSTANCE == null) {
                synchronized (MainThreadExecutor.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new MainThreadExecutor();
                    }
                }
            }
            return INSTANCE;
        }

        @Override
        public void execute(Runnable command) {
            // The task is queued on the main looper and runs later, even when execute is called
            // from the main thread.
            handler.post(command);
        }

    }
}
