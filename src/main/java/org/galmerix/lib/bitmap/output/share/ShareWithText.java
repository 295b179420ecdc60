package org.galmerix.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends an image together with a text (the app's tags) to one app, or through the chooser.
 */
public class ShareWithText {

    /**
     * The tag names the share for the log only.
     */
    public static void share(Activity activity, String pkg, String tag, String text, Uri uri) {
        Intent intent = ShareToOthers.imageIntent(uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        ShareToOthers.send(activity, pkg, intent);
    }
}
