package org.galmerix.lib.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens bundled asset files.
 */
public class AssetReader {

    /** Opens the asset at path; the caller closes the stream. */
    public static InputStream openAsset(Context context, String path) throws IOException {
        // Throws IOException when no asset exists at path.
        return context.getAssets().open(path);
    }
}
