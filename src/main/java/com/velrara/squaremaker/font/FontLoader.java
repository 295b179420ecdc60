/*
 * Turns font names into Typeface objects, loading them from the app's assets or from a fonts
 * folder in the cache directory, and downloads font files into that folder. loadTypeface falls
 * back to Typeface.DEFAULT whenever a cached file is missing or unreadable, and it deletes
 * unreadable files. isFontCached uses the same path rule, so callers can check it before loading.
 * FontDownloadTask streams one URL into that folder and tells an optional listener whether it
 * succeeded. downloadFont passes the font name to UrlFetcher and hands the reply to
 * FontInfoResponseHandler along with this loader.
 */
package com.velrara.squaremaker.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import com.velrara.squaremaker.network.UrlFetcher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class FontLoader {
    /**
     * Callbacks that report the end of a download; FontDownloadTask calls exactly one of them, on
     * the main thread, after each run.
     */
    public interface FontLoadListener {
        public void onSuccess();
        public void onFailure();
    }

    public static Typeface loadTypeface(Context context, String fontPath, String type) {
        Typeface localTypeface = null;
        // Any type other than "Assets" is treated as a font file in the cache folder.
        if (type.equals("Assets")) {
            localTypeface = Typeface.createFromAsset(context.getAssets(), "nfonts/" + fontPath);
            if (localTypeface == null)
                localTypeface = Typeface.DEFAULT;

        } else {
            //local font from cache
            String cTypeFacePath = context.getCacheDir() + "/artloom/" + fontPath;
            // The path must match the one FontDownloadTask writes to, or a downloaded font is
            // never found.
            File typefaceFile = new File(cTypeFacePath);
            if (!typefaceFile.exists())
                localTypeface = Typeface.DEFAULT;
            else {
                // A corrupt file makes createFromFile throw. Both a throw and a null are mapped to
                // null, so the single check below handles them.
                try {
                    localTypeface = Typeface.createFromFile(cTypeFacePath);
                } catch (RuntimeException e) {
                    localTypeface = null;
                }
                if (localTypeface == null) {
                    // The bad file is deleted so that isFontCached reports false and the font can
                    // be downloaded again.
                    typefaceFile.delete();
                    localTypeface = Typeface.DEFAULT;
                }
            }
        }

        return localTypeface;
    }

    /**
     * Inner, non-static class, so it needs a FontLoader instance. Its context is held weakly so a
     * pending download does not keep an Activity alive.
     */
    public class FontDownloadTask extends AsyncTask<String, Integer, String> {
        WeakReference<Context> contextRef;
        File file;
        FontLoadListener  listener;
        FontDownloadTask(Context cxt) {
            contextRef = new WeakReference<>(cxt);
        }

        public void setListener(FontLoadListener l) {
            listener = l;
        }

        /**
         * Takes the URL in urls[0]. Returns the saved file's absolute path, or an empty string on
         * any I/O failure.
         */
        @Override
        protected String doInBackground(String... urls) {

            URL url;
            HttpURLConnection connection;

            String downloadPath = "";
            BufferedInputStream mBufferedData = null;
            FileOutputStream fosForUrl = null;
            int timeout = 5000;

            long total = 0;
            int max = 0;

            try {
                url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(timeout);

                // The server-reported size, used only as the denominator for progress.
                max = connection.getContentLength();
                mBufferedData = new BufferedInputStream(connection.getInputStream());

                String cTypeFacePath;
                cTypeFacePath = contextRef.get().getCacheDir() + "/artloom/";

                // the file is named after the last segment of the URL
                String namePart = urls[0].split("/")[urls[0].split("/").length - 1];
                cTypeFacePath += namePart;


                // Resolving the canonical parent rejects names that leave the folder. For example,
                // a URL ending in "/.." gives a name that resolves to the cache directory itself,
                // so an IOException is thrown.
                File candidate = new File(cTypeFacePath);
                File baseDir = new File(contextRef.get().getCacheDir(), "artloom");
                File candidateParent = candidate.getCanonicalFile().getParentFile();
                if (candidateParent == null || !candidateParent.equals(baseDir.getCanonicalFile())) {
                    throw new IOException("Invalid font file name: " + namePart);
                }
                file = candidate;
                // The folder is created on first use; an existing file is overwritten by the
                // stream below.
                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }

                fosForUrl = new FileOutputStream(file);

                byte[] mTempBuffer = new byte[4096];

                int len;
                while ((len = mBufferedData.read(mTempBuffer)) != -1) {
                    total += len;
                    // Progress is a percentage: after 2048 of 8192 bytes it is 2048*100/8192 = 25.
                    publishProgress((int) ((total * 100 / max)));
                    fosForUrl.write(mTempBuffer, 0, len);
                    fosForUrl.flush();
                }
                fosForUrl.flush();
                // The path is set only after the whole body has been copied, so a partial download
                // never reports success.
                downloadPath = file.getAbsolutePath();

            } catch (IOException e) {
                e.printStackTrace();
                if (file != null && file.exists()) {
                    file.delete();
                }
                downloadPath = "";
            } finally {
                try {
                    if(fosForUrl != null) {
                        fosForUrl.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    downloadPath = "";
                } finally {
                    try {
                        if(mBufferedData != null) {
                            mBufferedData.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                        downloadPath = "";
                    }
                }

            }

            return downloadPath;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success means a non-empty path, which matches the value doInBackground returns.
            if(result != null && !result.isEmpty()) {
                if(listener != null) {
                    listener.onSuccess();
                }
            } else if(listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * Only checks that the file exists, not that it is a valid font. Asset fonts always count as
     * present.
     */
    public static  boolean  isFontCached(Context context, String fontPath, String type) {

        if (type.equals("Assets")) {
            return true;
        } else {
            //local font from cache
            String cTypeFacePath = context.getCacheDir() + "/artloom/" + fontPath;
            File typefaceFile = new File(cTypeFacePath);
            if (!typefaceFile.exists())
                return false;


        }
        return true;
    }

    /**
     * Failures thrown while starting the request are reported through the callback, so the caller
     * always hears back on that path.
     */
    public void downloadFont(final Context context, final String fontName, final FontLoadListener callback) {
        try {
            String urlStr = String.format("https://s1.artloom.example/single_material_src/public/material/getOne?name=%s", fontName);
            Log.d("font_get", urlStr);
            UrlFetcher.fetch(String.format("https://s1.artloom.example/single_material_src/public/material/getOne?name=%s", fontName), new FontInfoResponseHandler(this, callback, context));
        } catch (Exception e) {
            e.printStackTrace();
            if(callback != null) {
                callback.onFailure();
            }
        }
    }
}
