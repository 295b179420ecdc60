/*
 * Holds two mutable static settings: the prefix for background requests and the external-storage
 * folder where downloaded backgrounds are cached.
 */
package com.dordetra.bcollage.view;

import android.os.Environment;

public class BackgroundConfig {
    public static String bgUrlPrefix = "http://bg.example/api/public/collage/getBg?bg_name=";

    public static String bgCacheDir = Environment.getExternalStorageDirectory().getPath() + "/.tmp/.sampleapp/bg";

    public static void setBgUrlPrefix(String urlRoot) {
        bgUrlPrefix = urlRoot;
    }
}
