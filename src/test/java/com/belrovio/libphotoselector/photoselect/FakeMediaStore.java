/*
 * Backs resolver calls with one SQLite table whose columns are the MediaStore image fields.
 * insertImage and insertPhoto go through the resolver and so reach insert here. query, delete and
 * update run straight against the table, and the URI is used only to pick a single row by numeric
 * id.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The images table of the MediaStore for tests, in an in-memory database; register it under the
 * "media" authority with Robolectric.setupContentProvider.
 */
public class FakeMediaStore extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null database name makes SQLiteOpenHelper keep the database in memory. Each provider
        // instance therefore starts empty and leaves nothing behind.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id autoincrements, so each insert gets a new, larger id, which ends the URI
                // that insert returns.
                db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER,"
                        + " date_added INTEGER, orientation INTEGER, _size INTEGER, date_modified INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /**
     * Puts one image row in, as the system scanner would for a file in an album.
     */
    public static Uri insertImage(android.content.ContentResolver resolver, String path, String album, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // The bucket id comes from the album name's hash, so every row with the same album string,
        // such as "Camera", lands in one bucket.
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(album.hashCode()));
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, so 5_000 becomes 5. _size and
        // date_modified are left null.
        values.put(MediaStore.Images.Media.DATE_ADDED, dateTaken / 1000);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Writes the bitmap to the file as a PNG, then puts its row in, as a camera and the scanner would. */
    public static Uri insertPhoto(ContentResolver resolver, Bitmap bitmap, File file, String album, long dateTaken)
            throws IOException {
        // try-with-resources closes the file before the row goes in, so the PNG is complete by the
        // time it is listed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return insertImage(resolver, file.getPath(), album, dateTaken);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A numeric last segment, as in a URI that insert returned, replaces the caller's
        // selection with that id. For example, a URI ending in /3 queries _id = 3.
        // EXTERNAL_CONTENT_URI ends in "media" and keeps the selection.
        if (uri.getLastPathSegment().matches("\\d+")) {
            selection = "_id = " + ContentUris.parseId(uri);
        }
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns the new row id, or -1 on failure, and that value is appended
        // unchanged.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("images", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, selection, selectionArgs);
    }
}
