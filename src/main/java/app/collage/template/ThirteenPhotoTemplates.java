/*
 * Appends two thirteen-photo layouts of horizontal bands to the caller's list.
 */
package app.collage.template;

import android.content.Context;

import java.util.List;

import org.galmerix.lib.collagelib.template.CollageTemplateRes;

/**
 * The layouts for thirteen photos.
 */
public class ThirteenPhotoTemplates {

    public static void addTemplates(int expandX, int expandY, int paddingRadius, List<CollageTemplateRes> templates, Context context) {
        // Cell counts per band, top to bottom: 4+5+4 in three bands, then 3+3+4+3 in four.
        templates.add(MultiPhotoTemplates.rows("g13_1", expandX, expandY, paddingRadius, 4, 5, 4));
        templates.add(MultiPhotoTemplates.rows("g13_2", expandX, expandY, paddingRadius, 3, 3, 4, 3));
    }
}
