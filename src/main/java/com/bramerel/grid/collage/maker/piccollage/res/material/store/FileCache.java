/*
 * Stores one text file under a directory and lets callers read it back, rewrite it after checking
 * it is a JSON object, or delete the directory. The constructor first clears the directory once
 * per install, using a flag in shared preferences. It then recreates the directory and fixes the
 * file path. EXECUTOR runs submitted tasks one after another on the app thread pool, so writes
 * queued through it never overlap. md5 and toHex turn a key into a lowercase hex digest.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FileCache {

    /**
     * Computed once when the class loads, from the external storage path.
     */
    public static final String CACHE_ROOT = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/.picsjoin/";

    protected File cacheFile;
    /**
     * 传说中的underlying stream。硬要分类的话，是下游。
     */
    protected Writer writer;

    private File directory;
    private String name;

    /**
     * 串行执行的任务队列，任务按顺序逐个交给线程池执行。
     */
    public static final Executor EXECUTOR = new SerialExecutor();

    static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();
        Runnable active;

        /**
         * Takes the next wrapped task, or sets active to null when the queue is empty, so that the
         * next execute call starts dispatching again.
         */
        protected synchronized void scheduleNext() {
            if ((active = queue.poll()) != null) {
                ThreadPoolProvider.getExecutor().execute(active);
            }
        }

        @Override
        public synchronized void execute(final Runnable r) {
            queue.offer(new ExecutorRunnable(this, r));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public FileCache(Context context, File directory, String name) {
        // This runs before mkdirs, so on first use the directory is deleted and then created again
        // empty.
        clearOnFirstLoad(context, directory);

        this.name = name;
        this.directory = directory;
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }

        this.cacheFile = new File(directory, name);
    }

    /**
     * 第一次加载前清理掉整个缓存目录，之后不再清理。
     */
    private void clearOnFirstLoad(Context context, File dir) {
        String SP_LOADED = "sp_loaded";
        String KEY_LOADED = "key_loaded";
        SharedPreferences sp = context.getSharedPreferences(SP_LOADED, Context.MODE_PRIVATE);
        // The flag is the same for every FileCache, so only the first instance ever constructed
        // clears its directory. Later instances, even with other directories, skip the clearing.
        boolean loaded = sp.getBoolean(KEY_LOADED, false);
        if (!loaded) {
            deleteRecursively(dir);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(KEY_LOADED, true);
            editor.commit();
        }
    }

    /**
     * 将本地缓存以字符串读出。
     * @return 缓存不存在或者有读取异常时，返回null；其余返回缓存内容。
     */
    public String readContent () {
        // Returns null when the file is missing or cannot be read. Bytes are decoded with the
        // default charset by a reader, so a multi-byte character split across a 4 KB boundary
        // stays whole.
        String contents = null;
        BufferedInputStream bis = null;
        try {
            // Each read allocates an 8 MB buffer.
            bis = new BufferedInputStream(new FileInputStream(cacheFile), 8 * 1024 * 1024);
            InputStreamReader reader = new InputStreamReader(bis);
            StringBuffer sb = new StringBuffer();
            char[] buff = new char[1024 * 4];
            int len;
            while ((len = reader.read(buff)) != -1) {
                sb.append(buff, 0, len);
            }
            contents = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    // Closing the buffered stream also closes the file stream beneath it.
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return contents;
    }

    /**
     * 校验给定的json字符串后缓存到本地。
     */
    public void writeContent(String content) {
        try {
            //校验是否为合法的json
            new JSONObject(content);

            // Opening with append false truncates the file at once, so an IOException during the
            // write can leave it partly written.
            writer = new BufferedWriter(new FileWriter(cacheFile, false), 8 * 1024 * 1024);
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            android.util.Log.e("tag", "c1");
        } catch (JSONException e) {
            e.printStackTrace();
            android.util.Log.e("tag", "c2");
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The writer field is reset, so each call opens a new writer.
                writer = null;
            }
        }
    }


    /**
     * Deletes only the subdirectories of path and keeps the plain files at its top level. It does
     * nothing if path is not a directory.
     */
    public void clearSubdirectoriesOf(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    deleteRecursively(listFiles[i]);
                }
            }
        }
    }

    public static String md5(String key) {
        String str;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.getBytes uses the platform default charset, so the digest depends on that
            // encoding for non-ASCII keys.
            byte[] bytes = digest.digest(key.getBytes());
            str = toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the key's decimal hashCode is used instead, which is shorter
            // than the 32 hex digits MD5 gives.
            str = String.valueOf(key.hashCode());
        }
        return str;
    }

    public String getName() {
        return name;
    }

    /**
     * Deletes depth-first, because a directory can only be removed once it is empty. A null
     * listing is skipped and the directory delete is still tried.
     */
    protected void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    deleteRecursively(listFiles[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * Removes the directory itself as well, not only its contents.
     */
    public void clear() {
        if (directory.exists()) {
            deleteRecursively(directory);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int result;
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xff turns a signed byte into 0 to 255, so byte -1 becomes 255, which
            // is "ff".
            result = ((int) bytes[i]) & 0xff;
            String hv = Integer.toHexString(result);
            // A single hex digit is padded with a zero, so 10 becomes "0a" and every byte takes
            // exactly two characters.
            if (hv.length() == 1) {
                sb.append('0');
            }
            sb.append(hv);
        }
        return sb.toString();
    }
}
