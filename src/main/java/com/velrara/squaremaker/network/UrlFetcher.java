/*
 * Passes the URL through MaterialUrls.resolve, builds a GET request and enqueues it on a new
 * OkHttpClient. ResponseCallback later delivers the body or a failure to the FetchListener on the
 * main thread.
 */
package com.velrara.squaremaker.network;

import android.os.Handler;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A generic fetcher responsible for fetching data from a given URL.
 */
public class UrlFetcher {
    /**
     * Handler() binds to the calling thread's Looper, so a UrlFetcher must be constructed on a
     * thread that has one, or construction throws.
     */
    private final Handler handler = new Handler();
    int connectTimeout = 8000;
    int readTimeout = 8000;
    /**
     * Read when the result is delivered on the main thread, not when execute runs; if it is null,
     * the result is dropped.
     */
    FetchListener listener;
    private String url;

    public UrlFetcher(String url) {
        this.url = url;
    }

    public static void fetch(String url, FetchListener listener) {
        UrlFetcher fetcher = new UrlFetcher(url);
        fetcher.setListener(listener);
        fetcher.execute();
    }

    public void setListener(FetchListener listener) {
        this.listener = listener;
    }

    /**
     * Each call creates a new client and sends a new request, so calling it twice fetches twice.
     */
    public void execute() {
        OkHttpClient client = new OkHttpClient();

        final Request request = new Request.Builder().url(MaterialUrls.resolve(url)).build();
        client.newCall(request).enqueue(new ResponseCallback(this));
    }

    public interface FetchListener {
        void onSuccess(String message);

        void onFailure(Exception e);
    }
}
