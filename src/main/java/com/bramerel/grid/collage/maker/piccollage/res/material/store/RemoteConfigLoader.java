package com.bramerel.grid.collage.maker.piccollage.res.material.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrara.squaremaker.network.UrlFetcher;

import java.io.File;

import base.net.http.request.callback.RequestCallback;

/**
 * A JSON cache keyed by URL with an expiry time: the stickers, home and magazine managers ask
 * whether their copy has expired, fetch a new one, and set when it expires next. Each caller
 * uses its own names for the same six operations.
 */
public class RemoteConfigLoader {

    /** What CacheCallback hands a fetched body (or its absence) to. */
    public interface ResultListener {
        void onResult(String content);

        void onEmpty();
    }

    /** The sticker and home managers' callback. */
    public interface LoadCallback {
        void onLoaded(String content);

        void onDataError();
    }

    /** The magazine manager's callback. */
    public interface ConfigCallback {
        void onMaterialLoaded(String content);

        void onNoMaterial();
    }

    private static final String PREFS = "remote_config_expiry";

    final Context context;
    ResultListener callback;

    /**
     * Holding the application context keeps a long-lived loader from pinning an activity; the
     * context parameters below are used instead, where given.
     */
    public RemoteConfigLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    // ---- is the copy expired? A URL never given an expiry counts as expired.

    public boolean isExpired(Context context, String url) {
        // The expiry is stored under the URL's md5, the same name as the cached file. A URL that
        // was never given an expiry reads 0, so it always counts as expired.
        long expiry = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(FileCache.md5(url), 0);
        return System.currentTimeMillis() >= expiry;
    }

    /**
     * needsRefresh and needsUpdate are the same check under the other managers' names.
     */
    public boolean needsRefresh(Context context, String url) {
        return isExpired(context, url);
    }

    public boolean needsUpdate(Context context, String url) {
        return isExpired(context, url);
    }

    // ---- is there a copy?

    public boolean hasCache(Context context, String url) {
        // A new UrlCache is built on every call, so nothing is held between calls.
        File file = cacheFor(url).cacheFile;
        // An empty file counts as no copy, so a truncated write is fetched again rather than
        // served.
        return file.exists() && file.length() > 0;
    }

    /**
     * hasUpdate and isCacheAvailable are hasCache under other names; despite its name, hasUpdate
     * only tells whether a copy exists.
     */
    public boolean hasUpdate(Context context, String url) {
        return hasCache(context, url);
    }

    public boolean isCacheAvailable(Context context, String url) {
        return hasCache(context, url);
    }

    // ---- fetch; mode 0 when there is no copy yet, 1 when one is replaced.

    public void requestData(String url, int mode) {
        // The fetch result goes through FetchForwarder to a CacheCallback that carries mode and
        // url. CacheCallback decides what to store and tells the listener set at that time.
        UrlFetcher.fetch(url, new FetchForwarder(new CacheCallback(this, mode, url)));
    }

    public void saveStatus(String url, int mode) {
        requestData(url, mode);
    }

    public void request(String url, int mode) {
        requestData(url, mode);
    }

    // ---- expire the copy duration ms from now; 0 expires it now.

    public void setCacheDuration(Context context, String url, long duration) {
        // The expiry is an absolute time, now plus duration. A negative duration expires the copy
        // at once, like 0. apply() writes to disk in the background, but isExpired in this process
        // sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(FileCache.md5(url), System.currentTimeMillis() + duration)
                .apply();
    }

    public void scheduleRefresh(Context context, String url, long duration) {
        setCacheDuration(context, url, duration);
    }

    public void setCacheTime(Context context, String url, long duration) {
        setCacheDuration(context, url, duration);
    }

    // ---- read the copy; null when there is none.

    public String getCachedData(String url) {
        return cacheFor(url).readContent();
    }

    public String getCachedContent(String url) {
        return getCachedData(url);
    }

    // ---- callbacks

    public void setLoadCallback(LoadCallback callback) {
        // Only one listener is kept: setting a LoadCallback replaces a ConfigCallback and the
        // reverse. Set it before requesting, since the result goes to whichever is set when it
        // arrives.
        this.callback = new LoadResult(callback);
    }

    public void setCallback(LoadCallback callback) {
        setLoadCallback(callback);
    }

    public void setCallback(ConfigCallback callback) {
        this.callback = new ConfigResult(callback);
    }

    /** Stores the first copy of url. */
    void cacheFirst(String url, String content) {
        // The copy is overwritten without comparing it to what is there.
        cacheFor(url).writeContent(content);
    }

    /** Replaces the copy of url, unless it already holds content. */
    void cacheSecond(String url, String content) {
        UrlCache cache = cacheFor(url);
        // content must not be null. An identical body is not rewritten, so an unchanged fetch
        // costs no write.
        if (!content.equals(cache.readContent())) {
            cache.writeContent(content);
        }
    }

    UrlCache cacheFor(String url) {
        return new UrlCache(context, url);
    }

    /** The copy of one URL: a file named by the URL's md5 in the app's config folder. */
    static final class UrlCache extends FileCache {
        UrlCache(Context context, String url) {
            // All copies share the remote_config folder under the app's files directory, one file
            // per URL md5.
            super(context, new File(context.getFilesDir(), "remote_config"), md5(url));
        }
    }

    /**
     * Turns UrlFetcher's success and failure into the RequestCallback calls that CacheCallback
     * expects.
     */
    static final class FetchForwarder implements UrlFetcher.FetchListener {
        final RequestCallback callback;

        FetchForwarder(RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String message) {
            callback.onRequestDidFinishLoad(message);
        }

        @Override
        public void onFailure(Exception e) {
            callback.onRequestDidFailedStatus(e);
        }
    }

    /**
     * LoadResult and ConfigResult only rename the two outcomes for each caller's interface.
     */
    static final class LoadResult implements ResultListener {
        final LoadCallback callback;

        LoadResult(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String content) {
            callback.onLoaded(content);
        }

        @Override
        public void onEmpty() {
            callback.onDataError();
        }
    }

    static final class ConfigResult implements ResultListener {
        final ConfigCallback callback;

        ConfigResult(ConfigCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String content) {
            callback.onMaterialLoaded(content);
        }

        @Override
        public void onEmpty() {
            callback.onNoMaterial();
        }
    }
}
