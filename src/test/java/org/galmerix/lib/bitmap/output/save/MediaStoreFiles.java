package org.galmerix.lib.bitmap.output.save;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/** The MediaStore of a test run, for saves: a new row's bytes go to RELATIVE_PATH/DISPLAY_NAME under storage. */
public final class MediaStoreFiles {

    private MediaStoreFiles() {
    }

    /** Lets the image rows 1 to rows take bytes, each into the file its last inserted row names. */
    public static void provide(Context context, int rows) {
        final ShadowContentResolver media = shadowOf(context.getContentResolver());
        // The target is resolved when the stream opens, from the newest insert. This only works
        // for a save that opens its stream right after inserting its row.
        Supplier<OutputStream> file = () -> {
            List<ShadowContentResolver.InsertStatement> inserted = media.getInsertStatements();
            ContentValues row = inserted.get(inserted.size() - 1).getContentValues();
            // RELATIVE_PATH starts at the storage root, so it is joined to the parent of Pictures.
            // For example, "Pictures/Album" and "a.jpg" give <root>/Pictures/Album/a.jpg.
            File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile(),
                    row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            target.getParentFile().mkdirs();
            try {
                return new FileOutputStream(target);
            } catch (IOException e) {
                // Supplier cannot throw checked exceptions, so the error is wrapped.
                throw new RuntimeException(e);
            }
        };
        // Ids start at 1, matching the ids the shadow resolver hands out for inserts.
        for (int id = 1; id <= rows; id++) {
            media.registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), file);
        }
    }
}
