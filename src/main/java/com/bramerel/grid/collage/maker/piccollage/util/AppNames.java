/*
 * Returns a display name for a package: two known packages have their own names, and every other
 * gets the default. A null name throws from equals.
 */
package com.bramerel.grid.collage.maker.piccollage.util;

public class AppNames {

    public static String getAppName(String packageName) {
        if (packageName.equals("com.bramerel.grid.collage.maker.piccollage")) {
            return "PicCollage Pro";
        }
        if (packageName.equals("com.photoeditor.beauty.effect")) {
            return "Photo Editor";
        }
        return "Pixel Works";
    }
}
