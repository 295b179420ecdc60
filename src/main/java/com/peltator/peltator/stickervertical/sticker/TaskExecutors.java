/*
 * Supplies two executors: a lazily created fixed pool for background work such as unzipping, and a
 * MainThreadExecutor that posts tasks to the main looper. Each is built once under a class lock
 * and then reused.
 */
package com.peltator.peltator.stickervertical.sticker;

import android.os.Handler;
import android.os.Looper;

import com.peltator.peltator.stickervertical.callback.Singleton;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池与主线程执行器
 */
public class TaskExecutors implements Singleton {

    private static ExecutorService pool;

    public static Executor getExecutor() {
        if (pool == null) {
            synchronized (TaskExecutors.class) {
                if (pool == null) {
                    // One thread per reported processor, falling back to 2 if the count is not
                    // positive. A 4-core device gets 4 threads.
                    pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() > 0 ? Runtime.getRuntime().availableProcessors() : 2);
                }
            }
        }
        return pool;
    }

    public static class MainThreadExecutor implements Executor {
        private final Handler handler;
        private static MainThreadExecutor instance;

        private MainThreadExecutor() {
            handler = new Handler(Looper.getMainLooper());
        }

        public static MainThreadExecutor getInstance() {
            if (instance == null) {
                synchronized (MainThreadExecutor.class) {
                    if (instance == null) {
                        instance = new MainThreadExecutor();
                    }
                }
            }
            return instance;
        }

        @Override
        public void execute(Runnable command) {
            // Tasks run later on the main thread in posting order, even when execute is called
            // from the main thread itself.
            handler.post(command);
        }
    }
}
