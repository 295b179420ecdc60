/*
 * Keeps one JSON config file inside a cache directory and gives subclasses helpers to read it
 * whole, overwrite it, and delete files and folders under the directory. The constructor first
 * wipes the directory while a flag in private shared preferences is unset. It then sets the flag,
 * recreates the directory and fixes the config file path. Subclasses share the protected
 * configFile and writer fields when they write the file themselves. A static serial executor runs
 * submitted tasks one after another on the pool from TaskExecutors, and each task's end starts the
 * next. The md5 helper turns strings into hex names for cached files.
 */
package com.peltator.peltator.stickervertical.sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FileBackedCache {

    /**
     * Static, so tasks submitted through any subclass or instance wait for each other in one
     * queue.
     */
    public static final Executor serialExecutor = new SerialExecutor();

    private File cacheDir;
    private String configName;

    protected File configFile;
    protected Writer writer;

    public FileBackedCache(Context c, File cacheDir, String configName) {
        // Runs before the directory is created, so a first run starts from an empty, freshly made
        // directory.
        clearOnFirstRun(c, cacheDir);
        this.configName = configName;
        this.cacheDir = cacheDir;

        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
        configFile = new File(cacheDir, configName);
    }

    private void clearOnFirstRun(Context c, File cacheDir) {
        SharedPreferences preferences = c.getSharedPreferences("sp_loaded", Context.MODE_PRIVATE);
        // commit writes the flag synchronously, so it is stored before the constructor goes on and
        // later constructions skip the wipe.
        if (!preferences.getBoolean("key_loaded", false)) {
            deleteRecursively(cacheDir);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("key_loaded", true);
            edit.commit();
        }
    }

    /**
     * Returns null when the file is missing or cannot be read. All bytes are read first and then
     * decoded once with the default charset.
     */
    public String readConfig() {
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(configFile), 8388608);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            byte[] buf = new byte[4096];
            int len;

            while ((len = in.read(buf)) != -1) {
                buffer.write(buf, 0, len);
            }

            return buffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public void writeConfig(String json) {
        try {
            // Parsing first rejects text that is not a JSON object; that throws before the
            // FileWriter below truncates the file, so invalid input leaves the old config in
            // place.
            new JSONObject(json);
            writer = new BufferedWriter(new FileWriter(configFile, false), 8388608);
            writer.write(json);
            writer.close();
            // Cleared after a successful close so the finally block does not close it twice; if
            // write throws, finally closes the still-open writer.
            writer = null;

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("tag", "c1");
        } catch (JSONException jsone) {
            jsone.printStackTrace();
            Log.e("tag", "c2");
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                writer = null;
            }
        }
    }

    protected void deleteSubdirectories(String stickers) {
        File f = new File(stickers);
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                }
            }
        }
    }

    public static String md5(String s) {
        String digest;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            messageDigest.update(s.getBytes());
            digest = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException nse) {
            // The fallback is the decimal String.hashCode, which may start with a minus sign,
            // rather than 32 hex characters.
            digest = String.valueOf(s.hashCode());
        }

        return digest;
    }

    protected void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }

        // Files are deleted directly; a folder has its children removed first because File.delete
        // fails on a non-empty directory.
        if (file.isFile()) {
            file.delete();
        } else {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }

            file.delete();
        }
    }

    public void clear() {
        if (cacheDir.exists()) {
            deleteRecursively(cacheDir);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps signed bytes to 0..255: byte -1 gives "ff" and byte 10 gives
            // "a", padded below to "0a", so each byte yields exactly two characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    static class SerialExecutor implements Executor {

        /**
         * Tasks waiting to run, each already wrapped in a SerialTask; active holds the one handed
         * to the pool, or null when idle.
         */
        final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();
        Runnable active;

        protected synchronized void scheduleNext() {
            // poll returns null on an empty queue, which resets active to null so the next execute
            // starts its task at once.
            if ((active = queue.poll()) != null) {
                TaskExecutors.getExecutor().execute(active);
            }
        }

        @Override
        public synchronized void execute(final Runnable task) {
            // Wrapping makes the task call scheduleNext when it ends, even if it throws; a task
            // starts here only when nothing is active, otherwise the running task's end starts it.
            queue.offer(new SerialTask(this, task));
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
