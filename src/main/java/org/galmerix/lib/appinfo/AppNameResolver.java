/*
 * Maps an Android package name to a display name by exact, case-sensitive comparison against a
 * fixed list, checked in order.
 */
package org.galmerix.lib.appinfo;

public class AppNameResolver {

    /**
     * pkg must not be null, since pkg.equals would throw NullPointerException; a name differing
     * only in case matches nothing.
     */
    public static String getAppName(String pkg) {
        if (pkg.equals("photo.photogrid.photocollage.collagemakerplus")) {
            return "CollageMaker Plus";
        }
        if (pkg.equals("com.videoartist.music.supervideo")) {
            return "Super Video";
        }
        if (pkg.equals("photogrid.photoeditor.makeupsticker")) {
            return "Photo Editor Lab";
        }
        if (pkg.equals("photo.collagemaker.photoeffect.beautymakeup.photoeditor")) {
            return "PhotoEditor";
        }
        if (pkg.equals("photo.photoeditor.photogrid.collagemaker.videoeditor")) {
            return "Collage Maker Pro";
        }
        if (pkg.equals("photoeditor.collageframe.collagemaker")) {
            return "Collage Frame";
        }
        if (pkg.equals("photo.photoeditor.makeover.makeupcam.makeupeditor")) {
            return "Makeup Editor";
        }
        if (pkg.equals("photo.photoeditor.photoeffect.beautymakeup.collagemaker")) {
            return "Collage Maker";
        }
            // Any unmatched package, including an empty string, falls through to this default
            // name.
            return "PicsJoin";
    }
}
