/*
 * Lazily builds one shared instance holding a five-thread pool and a Handler. Because getInstance
 * is synchronized, concurrent first calls cannot build two instances.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingletonExecutor {
	private ExecutorService executor;
	private static SingletonExecutor instance = null;
	private final Handler handler;

	// 私有构造方法,防止类外直接new该类的实例
	private SingletonExecutor() {
		// 在构造方法内执行一些初始化操作
		this.executor = Executors.newFixedThreadPool(5);
		// The no-argument Handler binds to the Looper of the thread that makes the first
		// getInstance call, so that thread needs one.
		this.handler = new Handler();
	}

	public static synchronized SingletonExecutor getInstance() {
		// 判断instance是否已经被实例化,如果已经被实例化就不需要再次实例化
		if (instance == null) {
			instance = new SingletonExecutor();
		}
		return instance;
	}
}
