package org.galmerix.lib.bitmap.output.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The text that goes with a shared picture: the app's name as a hashtag.
 */
public class ShareTag {

    public static String getTagText(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return "#" + context.getPackageManager().getApplicationLabel(info).toString().replace(" ", "");
    }
}
