/*
 * Builds intents that open another app or its store page, choosing between them by checking
 * whether the package is installed. openAppOrStore launches the named activity when the package is
 * present. Otherwise it tries a market: URI and then the web store address, stopping at the first
 * that starts.
 */
package org.galmerix.lib.market;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * A helper utility for launching the Google Play MarketPlace.
 */
public class MarketUtils {

    public static Intent getPlayStoreIntent(String pkg) {
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="+pkg);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent getMarketIntent(String appId) {
        return new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("market://details?id=" + appId));
    }

    public static Intent getComponentIntent(String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this intent be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(packageName, className));
        return intent;
    }

    /**
     * A null name, or a NameNotFoundException from the package manager, yields false. Any found
     * package yields true, returned as a boxed Boolean.
     */
    public static Boolean isAppInstalled(Context con, String sPckName) {
        if (sPckName == null)
            return false;
        PackageInfo pInfo = null;
        try {
            pInfo = con.getPackageManager().getPackageInfo(sPckName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return pInfo != null;
    }

    /**
     * Exceptions from starting the installed app's component reach the caller; only the two store
     * launches are caught.
     */
    public static void openAppOrStore(Context con, String sPckName, String className) {
        if (isAppInstalled(con, sPckName)) {
            con.startActivity(getComponentIntent(sPckName, className));
        } else {
            try {
                // If nothing handles market: URIs, startActivity throws and the web address is
                // tried. A failure there is swallowed, so the call can end with nothing opened.
                con.startActivity(getMarketIntent(sPckName));
            } catch (Exception e){
                try {
                    con.startActivity(getPlayStoreIntent(sPckName));
                } catch (Exception x){

                }
            }

        }
    }

}
