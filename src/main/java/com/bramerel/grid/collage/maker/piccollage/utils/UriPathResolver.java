package com.bramerel.grid.collage.maker.piccollage.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file path behind a picture Uri: media and downloads documents, content Uris (through
 * the MediaStore DATA column), file Uris and bare paths.
 */
public class UriPathResolver {

    /** The file path, or null when the Uri names no known file. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a bare path.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        try {
            // Checked before the plain content branch, since document Uris are content Uris too
            // but need their id resolved first.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // The document id has the form "type:id", e.g. "image:42".
                    String[] parts = docId.split(":");
                    // An id without a colon has no row id to look up.
                    if (parts.length < 2) {
                        return null;
                    }
                    return queryDataPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{parts[1]});
                }
                if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Newer platforms give "raw:/path" or "msf:id" instead of a bare number.
                    if (docId.startsWith("raw:")) {
                        // E.g. "raw:/sdcard/a.jpg" gives "/sdcard/a.jpg".
                        return docId.substring(4);
                    }
                    if (docId.startsWith("msf:")) {
                        return queryDataPath(context, MediaStore.Files.getContentUri("external"),
                                MediaStore.Files.FileColumns._ID + "=?", new String[]{docId.substring(4)});
                    }
                    // Long.parseLong throws on any other non-numeric id; the catch below turns
                    // that into null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataPath(context, contentUri, null, null);
                }
                // Documents from any other provider are not resolved.
                return null;
            }
            if ("content".equalsIgnoreCase(scheme)) {
                return queryDataPath(context, uri, null, null);
            }
        } catch (RuntimeException e) {
            // Provider, permission and parse failures all read as no path.
            return null;
        }
        return null;
    }

    /** The DATA column of the first matching row, or null when there is none. */
    static String queryDataPath(Context context, Uri uri, String selection, String[] args) {
        // Only the DATA column is asked for, and the same name serves the Files and downloads
        // queries.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
