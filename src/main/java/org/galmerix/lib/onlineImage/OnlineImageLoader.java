/*
 * downloadFile resolves the URL through MaterialUrls and queues an OkHttp call. A FileCallback
 * then writes the body with writeBody on OkHttp's worker thread. It posts a ResultRunnable to the
 * main looper, which calls the listener once with success or the error.
 */
package org.galmerix.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file from a URL into a given path and reports the path on the main thread. The
 * file appears under its name only once it is complete.
 */
public class OnlineImageLoader {

    public interface FileDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloadFailure(Exception e);
    }

    /** A bitmap loaded from a URL. */
    public interface OnlineImageCallback {
        void onImageLoaded(Bitmap bitmap);

        void onImageFailed(Exception e);
    }

    /**
     * One static client for every loader, so all downloads share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public void downloadFile(Context context, String url, String path, FileDownloadListener listener) {
        Request request = new Request.Builder().url(MaterialUrls.resolve(url)).build();
        // Returns at once and the listener hears later; each call carries its own path and
        // listener in its FileCallback.
        client.newCall(request).enqueue(new FileCallback(path, listener));
    }

    static void writeBody(Response response, String path) throws IOException {
        // A non-2xx status fails before any file is touched; a 404, for example, becomes
        // IOException "HTTP 404".
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        File target = new File(path);
        // Bytes go to a temp file first, so a failed download never sits under the final name; for
        // path a.jpg the temp file is a.jpg.part.
        File part = new File(path + ".part");
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams close even when a read or write throws, and the exception then skips
            // the rename.
            out.close();
            in.close();
        }
        // If the rename fails, the temp file is removed and the caller gets an IOException naming
        // the path.
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + path);
        }
    }

    static final class FileCallback implements Callback {
        final String path;
        final FileDownloadListener listener;

        FileCallback(String path, FileDownloadListener listener) {
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Network failures such as no connection, a timeout or cancellation come here and are
            // reported the same way as write errors.
            post(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                writeBody(response, path);
                post(null);
            } catch (IOException e) {
                post(e);
            } finally {
                // The response is closed in every outcome, which frees its connection; writeBody
                // closes only the body stream.
                response.close();
            }
        }

        void post(Exception error) {
            // A new main-looper Handler for each result, so listeners run on the UI thread
            // whatever thread OkHttp used.
            new Handler(Looper.getMainLooper()).post(new ResultRunnable(this, error));
        }
    }

    static final class ResultRunnable implements Runnable {
        final FileCallback owner;
        final Exception error;

        ResultRunnable(FileCallback owner, Exception error) {
            this.owner = owner;
            this.error = error;
        }

        @Override
        public void run() {
            // With a null listener the file is still written, but nobody is told.
            if (owner.listener == null) {
                return;
            }
            // A null error means writeBody finished and the rename succeeded; the listener gets
            // back the path it passed in.
            if (error == null) {
                owner.listener.onDownloadSuccess(owner.path);
            } else {
                owner.listener.onDownloadFailure(error);
            }
        }
    }
}
