package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.belrovio.libphotoselector.photoselect.FakeMediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * The test MediaStore, which also takes new pictures as the save path writes them on Android 10
 * and later: a row with a RELATIVE_PATH gets a file whose bytes its uri opens.
 */
public class SavingMediaStore extends FakeMediaStore {

    /**
     * Rows made by a save, each mapped to the file that holds its bytes.
     */
    private final Map<Uri, File> saved = new HashMap<>();

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)) {
            return super.insert(uri, values);
        }
        // Ids count up from 1000: the first save is row 1000, the next 1001.
        Uri row = ContentUris.withAppendedId(uri, 1000 + saved.size());
        // Two saves with the same display name share one cache file.
        saved.put(row, new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // An update to a saved row changes nothing but reports one row.
        return saved.containsKey(uri) ? 1 : super.update(uri, values, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = saved.get(uri);
        // Only saved rows can be opened; any other uri throws.
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
