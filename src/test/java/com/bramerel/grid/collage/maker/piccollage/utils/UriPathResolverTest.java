/*
 * Checks UriPathResolver.getPath against a stub ContentProvider registered under the authority
 * test.pictures. A content URI resolves through the provider's DATA column, a file URI and a bare
 * path give back the path, and a content URI whose query has no row gives null.
 */
package com.bramerel.grid.collage.maker.piccollage.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UriPathResolverTest {

    /** Answers one picture row whose DATA column is the last path segment under /pictures. */
    public static class PictureProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and sort are ignored; the cursor always has the single
            // MediaStore DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // A last segment of "empty" returns zero rows, the no-match case.
            if (!"empty".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"/pictures/" + uri.getLastPathSegment()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining provider methods return null or 0 and change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contentUrisResolveThroughTheDataColumnAndPathsStayAsTheyAre() {
        Robolectric.setupContentProvider(PictureProvider.class, "test.pictures");
        android.content.Context context = RuntimeEnvironment.getApplication();

        String path = UriPathResolver.getPath(context, Uri.parse("content://test.pictures/images/a.jpg"));
        assertEquals("/pictures/a.jpg", path);
        // TemplateCollageNewActivity resolves the answer a second time as a Uri.
        assertEquals(path, UriPathResolver.getPath(context, Uri.parse(path)));
        // A file URI resolves to its path without any query.
        assertEquals("/sdcard/b.png", UriPathResolver.getPath(context, Uri.parse("file:///sdcard/b.png")));
        // An empty cursor makes getPath return null.
        assertNull(UriPathResolver.getPath(context, Uri.parse("content://test.pictures/images/empty")));
    }
}
