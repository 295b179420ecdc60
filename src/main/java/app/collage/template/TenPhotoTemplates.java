/*
 * Appends three ten-photo layouts of horizontal bands to the caller's list.
 */
package app.collage.template;

import android.content.Context;

import java.util.List;

import org.galmerix.lib.collagelib.template.CollageTemplateRes;

/**
 * The layouts for ten photos.
 */
public class TenPhotoTemplates {

    public static void addTemplates(int expandX, int expandY, int paddingRadius, List<CollageTemplateRes> templates, Context context) {
        templates.add(MultiPhotoTemplates.rows("g10_1", expandX, expandY, paddingRadius, 3, 4, 3));
        // Two bands of five cells, each 612 units wide and 1530 tall.
        templates.add(MultiPhotoTemplates.rows("g10_2", expandX, expandY, paddingRadius, 5, 5));
        // Four bands of 765 units, holding 2, 3, 3 and 2 cells.
        templates.add(MultiPhotoTemplates.rows("g10_3", expandX, expandY, paddingRadius, 2, 3, 3, 2));
    }
}
