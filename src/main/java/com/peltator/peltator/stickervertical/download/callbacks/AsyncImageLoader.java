/*
 * Downloads a URL to a local file with a blocking HTTP GET and reports progress and completion
 * through a DownloadCallback. download runs entirely on the calling thread. Each callback is
 * wrapped in a ProgressNotifier or CompleteNotifier and posted to handler, which is bound to the
 * thread that constructed the loader. Callbacks therefore arrive later and in posting order.
 * setCacheDir only prepares a directory.
 */
package com.peltator.peltator.stickervertical.download.callbacks;

import android.os.Handler;

import com.peltator.peltator.stickervertical.callback.ImageSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载文件到本地路径，并在主线程回调进度和完成
 */
public class AsyncImageLoader implements ImageSource {
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    private String cachePrefix = "cache_";
    private String logTag = "AsyncImageLoader";
    private String cacheDir;
    private final Handler handler = new Handler();

    public AsyncImageLoader() {
    }

    public void setCacheDir(String dir) {
        // A path without a trailing slash is ignored silently: cacheDir keeps its old value and no
        // directory is created.
        if (!dir.endsWith("/")) {
            return;
        }
        cacheDir = dir;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void download(final String urlStr, final String path, final DownloadCallback callback) throws IOException {
        // Only spaces are escaped; every other character is passed through as given.
        String encodedUrl = urlStr.replace(" ", "%20");
        URL url = new URL(encodedUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(5000);
        urlConnection.setRequestMethod("GET");
        // Asks for an uncompressed body, so the Content-Length used as the progress total matches
        // the bytes actually read.
        urlConnection.setRequestProperty("Accept-Encoding", "identity");
        urlConnection.setDoInput(true);

        try {
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails with the code as the message, before the target
                // file is opened.
                throw new RuntimeException(String.valueOf(urlConnection.getResponseCode()));
            }
            // -1 when the server sends no length; this value is passed to onProgress unchanged.
            int length = urlConnection.getContentLength();
            InputStream is = urlConnection.getInputStream();
            FileOutputStream fos = new FileOutputStream(path);
            byte[] buffer = new byte[4096];
            int len;
            int offset = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                offset += len;
                // offset is cumulative. A 10000-byte body read in full 4096-byte chunks posts
                // 4096, then 8192, then 10000.
                this.handler.post(new ProgressNotifier(this, callback, offset, length));
            }
            // Posted after the last write, so on the handler thread it runs after every progress
            // notice.
            this.handler.post(new CompleteNotifier(this, callback));

            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are logged and rethrown, leaving the caller to decide how to report them.
            throw e;
        }
    }

    public interface DownloadListener {

    }

    public static class DownloadCallback implements DownloadListener {
        public void onProgress(int current, int total) {
        }

        public void onComplete() {
            // 未被覆盖时抛出 NullPointerException
            throw null;
        }
    }
}
