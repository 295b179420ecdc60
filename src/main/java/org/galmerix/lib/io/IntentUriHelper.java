package org.galmerix.lib.io;

import android.content.Intent;
import android.net.Uri;

/**
 * The result-intent image lookup of {@link IntentImageHelper} under another name.
 */
public class IntentUriHelper extends IntentImageHelper {

    /**
     * The result matches getImageUri, including null when no Uri is found.
     */
    public static Uri getUri(Intent data) {
        return getImageUri(data);
    }
}
