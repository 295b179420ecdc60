package net.async.http.request;

import com.velrara.squaremaker.network.UrlFetcher;

import net.http.client.request.callback.HttpResponseCallback;

/** Asynchronous text GET requests; the answer comes on the main thread. */
public class HttpRequest {

    /** The grid editor's name for HttpResponseCallback. */
    public interface ResponseListener extends HttpResponseCallback {
    }

    /** Must be called on a thread with a Looper (the main thread). */
    public static void get(String url, HttpResponseCallback listener) {
        // The forwarder maps the fetcher's onSuccess onto onResponse; a null listener fails only
        // when the answer arrives.
        UrlFetcher.fetch(url, new ResponseForwarder(listener));
    }

    /**
     * Passes both outcomes through unchanged, on whatever thread the fetcher calls back.
     */
    static final class ResponseForwarder implements UrlFetcher.FetchListener {
        final HttpResponseCallback listener;

        ResponseForwarder(HttpResponseCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String message) {
            listener.onResponse(message);
        }

        @Override
        public void onFailure(Exception e) {
            listener.onFailure(e);
        }
    }
}
