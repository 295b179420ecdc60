package org.galmerix.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.galmerix.lib.appinfo.AppPackages;

/**
 * Sends an image, or a video, to the Instagram app, or through the chooser when it is not
 * installed.
 */
public class ShareToInstagram {

    public static void shareImage(Activity activity, Uri uri, boolean video) {
        Intent intent = ShareToOthers.imageIntent(uri);
        if (video) {
            intent.setType("video/*");
        }
        ShareToOthers.send(activity, AppPackages.INSTAGRAM, intent);
    }
}
