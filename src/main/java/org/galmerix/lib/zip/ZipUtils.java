package org.galmerix.lib.zip;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a downloaded material archive into a folder, keeping the entries' relative paths.
 * Failures are logged, not thrown, because callers unzip from plain Runnables.
 */
public class ZipUtils {

    private static final String TAG = "ZipUtils";

    /**
     * Unzips zipPath into dir (created if missing). An entry whose path would land outside dir
     * is skipped. Returns false if any entry was skipped or the archive could not be read.
     */
    public static boolean unzip(String zipPath, String dir) {
        boolean complete = true;
        ZipInputStream in = null;
        try {
            // Canonical paths resolve ".." and symbolic links before entries are compared with the
            // root.
            File root = new File(dir).getCanonicalFile();
            root.mkdirs();
            // The trailing separator stops a sibling such as /a/bc from passing a prefix test for
            // root /a/b.
            String rootPrefix = root.getPath() + File.separator;
            in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                // An entry that resolves to the folder itself, such as "./", is skipped without
                // marking the result incomplete.
                if (target.equals(root)) {
                    continue;
                }
                if (!target.getPath().startsWith(rootPrefix)) {
                    Log.w(TAG, "skipping entry outside the target folder: " + entry.getName());
                    complete = false;
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A file entry can come before its directory entry, or with none.
                target.getParentFile().mkdirs();
                // An existing file at the target is overwritten.
                OutputStream out = new FileOutputStream(target);
                try {
                    int n;
                    // This reads only up to the end of the current entry.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    // Only the entry's output is closed; the archive stream goes on to the next
                    // entry.
                    out.close();
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "unzip failed: " + zipPath, e);
            // Entries already written stay on disk.
            return false;
        } finally {
            closeQuietly(in);
        }
        return complete;
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
