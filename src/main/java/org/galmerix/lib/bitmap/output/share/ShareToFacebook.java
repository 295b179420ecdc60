package org.galmerix.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.galmerix.lib.appinfo.AppPackages;

/**
 * Sends an image to the Facebook app, or through the chooser when it is not installed.
 */
public class ShareToFacebook {

    public static void shareImage(Activity activity, Uri uri) {
        ShareToOthers.shareToApp(activity, AppPackages.FACEBOOK, uri);
    }
}
