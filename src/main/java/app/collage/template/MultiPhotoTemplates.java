/*
 * Builds collage templates whose cells tile a square 3060-unit area. rows() and columns() hand
 * build() an array of per-band cell counts; build() cuts the area into equal bands and each band
 * into equal cells, then turns each cell into a four-vertex CollageLayer through rect() and
 * point(). Each add*PhotoTemplates method appends a fixed set of such layouts to the caller's list
 * and returns the grid index it was given, advanced by the number of layouts it appended.
 */
package app.collage.template;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.collagelib.resource.collage.CollageLayer;
import org.galmerix.lib.collagelib.resource.collage.LibBMCollagePoint;
import org.galmerix.lib.collagelib.template.CollageTemplateRes;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

/**
 * The layouts for five to nine photos, built from rows (or columns) of equal cells in the
 * 3060-unit collage area; the classes for more photos reuse its builders.
 */
public class MultiPhotoTemplates {
    /**
     * Side of the square layout area in template units; 3060 divides evenly by every band and cell
     * count used in these layouts (1 to 5).
     */
    static final int AREA = 3060;
    public MultiPhotoTemplates(Context context) {
    }

    /**
     * Returns gridIndex advanced by six, one per layout appended; the increment has to match the
     * number of add calls in the method.
     */
    public int addFivePhotoTemplates(List<CollageTemplateRes> templates, Context context, int expandX, int expandY, int paddingRadius, int gridIndex) {
        templates.add(rows("g5_1", expandX, expandY, paddingRadius, 2, 3));
        templates.add(rows("g5_2", expandX, expandY, paddingRadius, 3, 2));
        // Columns 2, 3: a left band holding two cells stacked vertically and a right band holding
        // three.
        templates.add(columns("g5_3", expandX, expandY, paddingRadius, 2, 3));
        templates.add(columns("g5_4", expandX, expandY, paddingRadius, 1, 4));
        // 2+1+2: the single middle cell spans the full width of the middle band.
        templates.add(rows("g5_5", expandX, expandY, paddingRadius, 2, 1, 2));
        templates.add(rows("g5_6", expandX, expandY, paddingRadius, 1, 4));
        return gridIndex + 6;
    }

    public int addSixPhotoTemplates(List<CollageTemplateRes> templates, Context context, int expandX, int expandY, int paddingRadius, int gridIndex) {
        templates.add(rows("g6_1", expandX, expandY, paddingRadius, 2, 2, 2));
        templates.add(rows("g6_2", expandX, expandY, paddingRadius, 3, 3));
        templates.add(columns("g6_3", expandX, expandY, paddingRadius, 3, 3));
        // 1+2+3: one full-width top cell, then halves, then thirds.
        templates.add(rows("g6_4", expandX, expandY, paddingRadius, 1, 2, 3));
        templates.add(columns("g6_5", expandX, expandY, paddingRadius, 2, 4));
        templates.add(rows("g6_6", expandX, expandY, paddingRadius, 3, 1, 2));
        return gridIndex + 6;
    }

    /**
     * Only five layouts are appended here, so the index advances by five.
     */
    public int addSevenPhotoTemplates(List<CollageTemplateRes> templates, Context context, int expandX, int expandY, int paddingRadius, int gridIndex) {
        templates.add(rows("g7_1", expandX, expandY, paddingRadius, 3, 1, 3));
        templates.add(rows("g7_2", expandX, expandY, paddingRadius, 2, 3, 2));
        templates.add(rows("g7_3", expandX, expandY, paddingRadius, 4, 3));
        templates.add(columns("g7_4", expandX, expandY, paddingRadius, 3, 4));
        // Columns 2+1+4: the middle band's single cell fills that band's full height.
        templates.add(columns("g7_5", expandX, expandY, paddingRadius, 2, 1, 4));
        return gridIndex + 5;
    }

    public int addEightPhotoTemplates(List<CollageTemplateRes> templates, Context context, int expandX, int expandY, int paddingRadius, int gridIndex) {
        templates.add(rows("g8_1", expandX, expandY, paddingRadius, 2, 2, 2, 2));
        templates.add(rows("g8_2", expandX, expandY, paddingRadius, 4, 4));
        templates.add(rows("g8_3", expandX, expandY, paddingRadius, 3, 2, 3));
        templates.add(columns("g8_4", expandX, expandY, paddingRadius, 4, 4));
        templates.add(rows("g8_5", expandX, expandY, paddingRadius, 1, 3, 4));
        return gridIndex + 5;
    }

    public int addNinePhotoTemplates(List<CollageTemplateRes> templates, Context context, int expandX, int expandY, int paddingRadius, int gridIndex) {
        templates.add(rows("g9_1", expandX, expandY, paddingRadius, 3, 3, 3));
        templates.add(rows("g9_2", expandX, expandY, paddingRadius, 4, 1, 4));
        templates.add(rows("g9_3", expandX, expandY, paddingRadius, 2, 3, 4));
        templates.add(columns("g9_4", expandX, expandY, paddingRadius, 3, 3, 3));
        templates.add(rows("g9_5", expandX, expandY, paddingRadius, 2, 2, 2, 3));
        return gridIndex + 5;
    }

    /** Horizontal bands of equal height; band i holds counts[i] cells of equal width. */
    static CollageTemplateRes rows(String name, int expandX, int expandY, int radius, int... counts) {
        return build(name, expandX, expandY, radius, false, counts);
    }

    /** Vertical bands of equal width; band i holds counts[i] cells of equal height. */
    static CollageTemplateRes columns(String name, int expandX, int expandY, int radius, int... counts) {
        return build(name, expandX, expandY, radius, true, counts);
    }

    private static CollageTemplateRes build(String name, int expandX, int expandY, int radius, boolean vertical, int[] counts) {
        List<CollageLayer> layers = new ArrayList<>();
        for (int band = 0; band < counts.length; band++) {
            // Each edge is computed as band*AREA/n, multiplying before dividing, so the last band
            // ends exactly at AREA and every band starts where the previous one ended, leaving no
            // gap.
            int b0 = band * AREA / counts.length;
            int b1 = (band + 1) * AREA / counts.length;
            for (int cell = 0; cell < counts[band]; cell++) {
                int c0 = cell * AREA / counts[band];
                int c1 = (cell + 1) * AREA / counts[band];
                // In columns mode the band runs along x and the cell along y, so the arguments
                // swap. For example, rows(2, 3) at band 1, cell 0 gives rect(0, 1530, 1020, 3060,
                // 0, 1, 1, 2): left and bottom lie on the outer edge, right on vertical divider 1
                // and top on horizontal divider 1.
                List<LibBMCollagePoint> points = vertical
                        ? rect(b0, c0, b1, c1, band, band + 1, cell, cell + 1)
                        : rect(c0, b0, c1, b1, cell, cell + 1, band, band + 1);
                // One layer per cell, added band by band and cell by cell within a band; every
                // layer shares the caller's radius and expand values.
                layers.add(new CollageLayer(points, radius, expandY, expandX));
            }
        }
        CollageTemplateRes template = new CollageTemplateRes();
        template.setName(name);
        // The icon is looked up by template name under template/, e.g. template/g5_1.png.
        template.setIconFileName("template/" + name + ".png");
        template.setIconType(BMWBRes.LocationType.ASSERT);
        // expandY alone sets all three frame widths; expandX only reaches the layers.
        template.setOuterFrameWidth(expandY);
        template.setInnerFrameWidth(expandY);
        template.setFrameWidth(expandY);
        template.setRoundRadius(radius);
        template.setLayers(layers);
        template.setImageFitType(BMWBImageRes.FitType.TITLE);
        return template;
    }

    /** Clockwise from top-left; each vertex records the divider lines (0 = outer edge) it is on. */
    private static List<LibBMCollagePoint> rect(int left, int top, int right, int bottom, int xl, int xr, int yt, int yb) {
        List<LibBMCollagePoint> points = new ArrayList<>();
        // A vertex on the outer edge gets line index 0. An inner vertex gets divider k, the line
        // between band or cell k-1 and k; cell dividers are numbered within their own band.
        points.add(point(left, top, left == 0 ? 0 : xl, top == 0 ? 0 : yt));
        points.add(point(right, top, right == AREA ? 0 : xr, top == 0 ? 0 : yt));
        points.add(point(right, bottom, right == AREA ? 0 : xr, bottom == AREA ? 0 : yb));
        points.add(point(left, bottom, left == 0 ? 0 : xl, bottom == AREA ? 0 : yb));
        return points;
    }

    private static LibBMCollagePoint point(int x, int y, int xLine, int yLine) {
        LibBMCollagePoint point = new LibBMCollagePoint();
        point.setPoint(new Point(x, y));
        point.setXLineIndex(xLine);
        point.setYLineIndex(yLine);
        return point;
    }
}
