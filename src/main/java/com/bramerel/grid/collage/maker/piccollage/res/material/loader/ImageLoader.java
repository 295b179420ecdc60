/*
 * Downloads a URL to a local file on the calling thread, and reports progress and completion by
 * posting ProgressRunnable and CompleteRunnable to a Handler, so listener callbacks run on the
 * thread that created the loader. Those callbacks are queued, so they can arrive after download
 * has already returned.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.loader;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private ExecutorService executor = Executors.newFixedThreadPool(5); // 固定五个线程来执行任务
    /**
     * Handler() binds to the Looper of the constructing thread, so an ImageLoader must be created
     * on a thread that has one, such as the main thread.
     */
    private final Handler handler = new Handler();
    private String cacheDir;
    private String filePrefix = "cache_";
    private String logTag = "AsyncImageLoader";

    public void setCacheDir(String dir) {
        // A path without a trailing slash is ignored without notice, leaving cacheDir unchanged.
        if (!dir.endsWith("/"))
            return;

        cacheDir = dir;
        File cachePath = new File(cacheDir);
        if (!cachePath.exists())
            cachePath.mkdirs();
    }

    /**
     * 同步从url中下载文件
     *
     * @param url      url
     * @param saveFile 文件路径
     * @param listener 回调
     */
    public void download(final String url, String saveFile, SimpleLoadListener listener)
            throws IOException {
        URL imageUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        // Requesting identity encoding stops the server compressing the body, so getContentLength
        // matches the bytes actually read and progress can reach the total.
        conn.setRequestProperty("Accept-Encoding", "identity");
        conn.setDoInput(true);
        InputStream is = null;
        try {
            if (conn.getResponseCode() == 200) {
                // 获取文件的大小
                int fileSize = conn.getContentLength();
                is = conn.getInputStream();

                // 把图片保存在本地指定文件夹
                File file = new File(saveFile);
                FileOutputStream fos = new FileOutputStream(file);
                int downloadSize = 0;
                int bufferSize = 4096;
                byte[] bytes = new byte[bufferSize];
                int readSize;
                // A progress task is posted after every read of up to 4096 bytes; e.g. a
                // 10000-byte body can yield posts with 4096, 8192 and 10000.
                while ((readSize = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, readSize);
                    downloadSize += readSize;
                    // 将下载的下载的大小传给线程
                    handler.post(new ProgressRunnable(this, listener, downloadSize, fileSize));
                }

                this.handler.post(new CompleteRunnable(this, listener));
                is.close();
                fos.close();
            } else {
                // Any status other than 200 becomes a RuntimeException whose message is the status
                // code.
                throw new RuntimeException("" + conn.getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // //////////////////////////////////////////////// callback ////////////////////////// //
    public interface LoadCallback {

    }

    public static class SimpleLoadListener implements LoadCallback {
        public void onProgress(int progress, int total) {
        }

        // Has no default behaviour; listeners that get completion callbacks must override it.
        public void onComplete() {
            throw null;
        }
    }
}
