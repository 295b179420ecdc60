/*
 * Sends form-encoded POST requests asynchronously through OkHttp, builds parameter maps for ad
 * statistics, checks connectivity, and downloads ad images into a hidden folder under the app
 * cache. Callers use the static postEvent or getInstance, which creates the one shared instance on
 * first use. post hands its result to AdRequestCallback, and downloadAdImage hands its result to
 * DownloadLogCallback through OnlineImageDownloader. The static client and handler are assigned in
 * the constructor, which getInstance runs only while instance is null.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.FormBody;

import org.galmerix.lib.onlineImage.OnlineImageDownloader;

public class AdManager {
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static AdManager instance;
    //create okhttp client
    private static OkHttpClient client;
    private static Handler handler;

    private OnlineImageDownloader imageLoader = new OnlineImageDownloader();

    private AdManager() {
        client = new OkHttpClient();
        // Handler() binds to the calling thread's Looper, so the first getInstance call must come
        // from a thread that has one, such as the main thread.
        handler = new Handler();

        client.newBuilder().connectTimeout(10l, TimeUnit.SECONDS);
        client.newBuilder().readTimeout(10l, TimeUnit.SECONDS);
        client.newBuilder().writeTimeout(10l, TimeUnit.SECONDS);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private void post(String url, Map<String, String> paramsMap) {
        // A null map becomes an empty one, so the request is still sent with an empty form body.
        if (paramsMap == null) paramsMap = new HashMap<>();
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> set : paramsMap.entrySet()) {
            // Null values are sent as empty strings; keys must be non-null because toString is
            // called on them.
            builder.add(set.getKey().toString(), set.getValue() != null ? set.getValue() : "");
        }
        FormBody formBody = builder.build();
        Request.Builder reBuilder = new Request.Builder();
        Request request = reBuilder.url(url).post(formBody).build();
        //get response
        Call call = client.newCall(request);
        // enqueue returns at once and the response arrives in AdRequestCallback on an OkHttp
        // worker thread, so post never blocks the caller.
        call.enqueue(new AdRequestCallback(this));
    }

    /**
     * Returns the active network's availability, false when there is no active network, and true
     * when any exception is thrown, for example on a null context.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null) {
                return connectivityManager.getActiveNetworkInfo().isAvailable();
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    public static void postEvent(String url, Map<String, String> data) {
        AdManager.getInstance().post(url, data);
    }

    /**
     * Counters become decimal strings, so request 1 and click 0 give "1" and "0"; a null name or
     * style stays null here and posts as an empty string through post.
     */
    public Map<String, String> buildStatsParams(String packageName, String adId, int request, int impression, int click, String adStyle) {
        Map<String, String> result = new HashMap<>();

        result.put("package_name", packageName);
        result.put("adId", adId);
        result.put("request", String.valueOf(request));
        result.put("impression", String.valueOf(impression));
        result.put("click", String.valueOf(click));
        result.put("adStyle", adStyle);

        return result;
    }

    public String getAdInfoUrl() {
        return "http://h1.adcollect.example/api/public/collect/adInfo";
    }

    /**
     * The file is saved as cacheDir/.squaremaker/adId_lastSegment, so the URL ".../img/banner.png"
     * with adId "7" gives ".../.squaremaker/7_banner.png".
     */
    public void downloadAdImage(final Context context, String url, String adId) {
        try {
            if (url == null || url.isEmpty()) return;
            File file = new File(context.getCacheDir() + "/.squaremaker");
            if (!file.exists()) {
                file.mkdirs();
            }
            //use the last path segment of the url as file name
            String[] urlSlices = url.split("/");
            String child = url;
            // split drops trailing empty strings, so "a/b/" still yields "b"; a URL of only
            // slashes gives an empty array and the whole URL is kept as the name.
            if (urlSlices != null && urlSlices.length > 0) {
                child = urlSlices[urlSlices.length - 1];
            }
            imageLoader.download(context, url, file.getAbsolutePath() + "/" + adId + "_" + child, new DownloadLogCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
