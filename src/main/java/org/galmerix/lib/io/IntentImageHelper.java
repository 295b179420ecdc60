package org.galmerix.lib.io;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Finds the image Uri in a picker or camera result: the intent's data, or else the first Uri held
 * in its extras (some pickers put it there). Null when there is none, e.g. when the extras hold
 * only a thumbnail bitmap.
 */
public class IntentImageHelper {

    /**
     * data must not be null.
     */
    public static Uri getImageUri(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            return uri;
        }
        Bundle extras = data.getExtras();
        if (extras == null) {
            return null;
        }
        // Bundle keys have no guaranteed order, so if several Uris are present, any one of them
        // may be returned.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Uri) {
                return (Uri) value;
            }
        }
        return null;
    }
}
