/*
 * Appends two fifteen-photo layouts of horizontal bands to the caller's list through
 * MultiPhotoTemplates.rows.
 */
package app.collage.template;

import android.content.Context;

import java.util.List;

import org.galmerix.lib.collagelib.template.CollageTemplateRes;

/**
 * The layouts for fifteen photos.
 */
public class FifteenPhotoTemplates {

    public static void addTemplates(int expandX, int expandY, int paddingRadius, List<CollageTemplateRes> templates, Context context) {
        // Three bands of five cells, each 612 units wide and 1020 tall, then five bands of three.
        templates.add(MultiPhotoTemplates.rows("g15_1", expandX, expandY, paddingRadius, 5, 5, 5));
        templates.add(MultiPhotoTemplates.rows("g15_2", expandX, expandY, paddingRadius, 3, 3, 3, 3, 3));
    }
}
