package org.galmerix.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends an image with ACTION_SEND: to one app when it can take it, otherwise through the system
 * chooser.
 */
public class ShareToOthers {

    static Intent imageIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Hands the intent to the app with the given package, or to the chooser when no activity of
     * that package answers it.
     */
    static void send(Activity activity, String pkg, Intent intent) {
        intent.setPackage(pkg);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    public static void shareToApp(Activity activity, String pkg, Uri uri) {
        send(activity, pkg, imageIntent(uri));
    }

    public static void shareToChooser(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(imageIntent(uri), null));
    }
}
