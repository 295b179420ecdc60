/*
 * Receives OkHttp's result for one UrlFetcher request on an OkHttp worker thread and hands it to
 * the main thread. Network errors and non-successful HTTP codes both post a FailureNotifier, which
 * calls the listener's onFailure with null. A successful body is read into a string and posted in
 * a ResultNotifier.
 */
package com.velrara.squaremaker.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The handler for response with a callback.
 */
class ResponseCallback implements Callback {
    final UrlFetcher fetcher;

    ResponseCallback(final UrlFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new FailureNotifier(this));
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        if (!response.isSuccessful()) {
            // Closing releases the unread body and its connection before the failure is reported.
            response.close();
            new Handler(Looper.getMainLooper()).post(new FailureNotifier(this));
            return;
        }
        // Reads the whole body into memory here, off the main thread.
        final String message = response.body().string();

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ResultNotifier(this, message));
    }
}
