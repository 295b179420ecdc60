package org.galmerix.lib.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Reads the images of the MediaStore, newest first, and groups them by album.
 */
public class ImageMediaService {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.ORIENTATION};

    /**
     * Rows arrive newest first by DATE_TAKEN, so an album's position follows the first row met for
     * it, which is its newest image by that column.
     */
    private static final String ORDER = MediaStore.Images.Media.DATE_TAKEN + " DESC";

    /**
     * Starts thumbnail loading for a picker that scans.
     */
    public static void init() {
        // Each init must be matched by one release, because the count only pauses thumbnail
        // loading when it falls back to zero.
        ServiceTracker.start();
    }

    /**
     * Stops the thumbnail loading started by init.
     */
    public static void release() {
        ServiceTracker.stop();
    }

    /**
     * Every image of the MediaStore; null when it cannot be read.
     */
    public ImageMediaGroup getMediaGroup(Context context) {
        return query(context, null, null);
    }

    /**
     * The images whose files sit under dir (in it or below it); null when the MediaStore cannot
     * be read.
     */
    public ImageMediaGroup getMediaGroup(Context context, String dir) {
        // The slash keeps neighbouring folders out: dir /a/b matches /a/b/c.jpg but not
        // /a/bc/x.jpg. Any _ or % inside dir still acts as a LIKE wildcard.
        return query(context, MediaStore.Images.Media.DATA + " LIKE ?", new String[]{dir + "/%"});
    }

    private ImageMediaGroup query(Context context, String selection, String[] args) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A null selection with null args returns every image.
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, args, ORDER);
            if (cursor == null) {
                return null;
            }
            ImageMediaGroup group = new ImageMediaGroup();
            while (cursor.moveToNext()) {
                BMImageMediaItem item = new BMImageMediaItem();
                // Columns are read by position, so these indices must follow the order of
                // PROJECTION.
                item.setId(cursor.getString(0));
                item.setPath(cursor.getString(1));
                item.setBucketId(cursor.getString(2));
                item.setBucketDisplayName(cursor.getString(3));
                item.setDateTaken(cursor.getLong(4));
                item.setDateAdded(cursor.getLong(5));
                item.setOrientation(cursor.getInt(6));
                group.addItem(item);
            }
            return group;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the null return and the exception, so the cursor is
            // never left open.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
