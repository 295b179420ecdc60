/*
 * Appends two fourteen-photo layouts of horizontal bands to the caller's list.
 */
package app.collage.template;

import android.content.Context;

import java.util.List;

import org.galmerix.lib.collagelib.template.CollageTemplateRes;

/**
 * The layouts for fourteen photos.
 */
public class FourteenPhotoTemplates {

    public static void addTemplates(int expandX, int expandY, int paddingRadius, List<CollageTemplateRes> templates, Context context) {
        // Counts per band, top to bottom: 5+4+5 in three bands, then 4+3+3+4 in four bands of 765
        // units.
        templates.add(MultiPhotoTemplates.rows("g14_1", expandX, expandY, paddingRadius, 5, 4, 5));
        templates.add(MultiPhotoTemplates.rows("g14_2", expandX, expandY, paddingRadius, 4, 3, 3, 4));
    }
}
