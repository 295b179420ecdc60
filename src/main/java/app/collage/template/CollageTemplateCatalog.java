/*
 * Builds a list of collage templates for a given photo count and hands them out by index through
 * getCount and getResource. Each photo slot is a polygon in a 3060 by 3060 unit square. Both
 * constructors set the context, derive a spacing value from 6 dp and call loadTemplates.
 * loadTemplates clears the shared list and then either builds layouts for one to four photos in
 * this class, or passes the same list to helper classes for five to fifteen photos. Layouts are
 * CollageLayer lists made from the point helpers and wrapped by createTemplate, while
 * createFolderTemplate points at an asset folder instead. renderPreview is static: it paints a
 * template's layers, filled with given photos, into a 200 by 200 bitmap.
 */
package app.collage.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.collagelib.resource.collage.CollageLayer;
import org.galmerix.lib.collagelib.resource.collage.LibBMCollagePoint;
import org.galmerix.lib.collagelib.template.CollageTemplateRes;
import org.galmerix.lib.io.BMFileLocation;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceListManager;
import org.galmerix.lib.util.ScreenUtils;

/**
 * Builds the collage templates offered for a given number of photos.
 */
public class CollageTemplateCatalog implements ResourceListManager {
    /**
     * Side of the square space in which every template point is written: 1530 is its half, 1020
     * and 2040 its thirds, and 765 and 2295 its quarters. The single-photo fit uses the literal
     * 3060.0f, scaleRect uses 3060f and renderPreview uses 3060. Changing this constant alone
     * would leave those places in the old space.
     */
    private static final int COLLAGE_AREA_SIZE = 3060;
    /**
     * The first constructor keeps the context it is given, and the second keeps its application
     * context. It reaches the mask-bearing CollageLayer constructors, the five-to-fifteen helpers
     * and every folder template.
     */
    private Context context;
    /**
     * The photo size is read only by the single-photo branch of loadTemplates. Both values must be
     * above zero for the aspect-fitted g1_n_c template to be added. They start at 0, so a load run
     * by the first constructor skips that template.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * The list that getCount and getResource read. It is assigned only here, never replaced:
     * loadTemplates clears and refills it, and the five-to-fifteen helpers receive this same
     * object. A caller holding the reference therefore sees each reload.
     */
    private List<CollageTemplateRes> templates = new ArrayList<>();

    /**
     * Loads templates without a photo size, so for one photo the list starts with g1_1. A value
     * converted from 0 dp goes in as the padding radius, and the context is kept as given rather
     * than as its application context.
     */
    public CollageTemplateCatalog(Context context, int picNum) {
        // Assigned before loadTemplates because masked layers, the multi-photo helpers and folder
        // templates read this field while the list is being built. Assigning it later would hand
        // them null.
        this.context = context;
        int curveDegree = ScreenUtils.dip2px(context, 0f);
        int expandX = ScreenUtils.dip2px(context, 6f);
        // The same 6 dp value is passed as both expandX and expandY, so layouts that pass expandY,
        // expandX see equal numbers.
        loadTemplates(expandX, expandX, curveDegree, picNum);
    }

    /**
     * Like the first constructor, but it keeps the application context and passes a literal 0 as
     * the padding radius. The width and height are used only when picNum is 1.
     */
    public CollageTemplateCatalog(Context context, int picNum, int imageWidth, int imageHeight) {
        this.context = context.getApplicationContext();
        int expandX = ScreenUtils.dip2px(context, 6f);
        if (picNum == 1) {
            // Only an exact 0 triggers the default 300 by 400, which is a 3:4 portrait box. Traced
            // through loadTemplates, it gives a slot 2295 wide at x 382 with full height. A
            // negative size passes this check but then fails the above-zero test in loadTemplates,
            // so the fitted template is dropped.
            if (imageWidth == 0 || imageHeight == 0) {
                imageWidth = 300;
                imageHeight = 400;
            }
            // Stored before loadTemplates runs, because the single-photo branch reads these fields
            // during that call.
            setImageSize(imageWidth, imageHeight);
        }
        loadTemplates(expandX, expandX, 0, picNum);
    }

    /**
     * Only stores the two values; the list is not rebuilt. The caller must run loadTemplates again
     * with picNum 1 for a new aspect ratio to reach the g1_n_c slot.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    @Override
    public int getCount() {
        // The list is 0 long after a load whose picNum has no branch in loadTemplates, that is,
        // below 1 or above 15.
        return this.templates.size();
    }

    @Override
    public CollageTemplateRes getResource(int index) {
        // Returns null only when the list is empty. When the list has entries, an index outside 0
        // to getCount() - 1 is passed on to List.get, which throws IndexOutOfBoundsException
        // rather than returning null.
        if (templates == null || templates.size() <= 0) {
            return null;
        }
        return templates.get(index);
    }

    /** The template at index; the same as getResource. */
    public CollageTemplateRes getTemplate(int index) {
        return getResource(index);
    }

    /**
     * Rebuilds the list for picNum photos, in the order callers later see by index. expandY
     * becomes every inline template's frame widths through createTemplate and is also passed into
     * most layer constructors. paddingRadius becomes the round radius of most templates, though
     * several single-photo entries use a literal 10 or 0. picNum 2 is delegated to
     * addTwoPhotoTemplates, and 5 to 15 to helpers.
     */
    public void loadTemplates(int expandX, int expandY, int paddingRadius, int picNum) {
        // Clearing first makes a second call replace the set rather than append to it. A reload
        // with another picNum or image size therefore never mixes two sets.
        templates.clear();
        new ArrayList<>();
        new CollageLayer();
        new ArrayList<>();
        if (picNum == 1) {
            int gridIndex;
            // The fitted template needs a known size. Without it, the running gridIndex passed to
            // the following templates starts at 0 instead of 1.
            if (imageWidth > 0 && imageHeight > 0) {
                int width;
                int height;
                int left;
                int top;
                // fit the photo's aspect ratio inside the square collage area
                if (imageHeight > imageWidth) {
                    // Portrait case: the width is scaled so that the height fills 3060, rounded to
                    // nearest by the +0.5, and the slot is centred horizontally. For 300 by 400:
                    // 300 * 3060 / 400 = 2295, and left = (3060 - 2295) / 2 = 382 by integer
                    // division. The slot spans x 382 to 2677.
                    width = (int) (imageWidth * 3060.0f / imageHeight + 0.5f);
                    left = (COLLAGE_AREA_SIZE - width) / 2;
                    height = COLLAGE_AREA_SIZE;
                    top = 0;
                } else {
                    // Landscape or square case: the width fills 3060 and the height is scaled. For
                    // 400 by 300, height is 2295 and top is 382. A square photo gives 3060 and top
                    // 0, so the slot is the whole square.
                    height = (int) (imageHeight * 3060.0f / imageWidth + 0.5f);
                    top = (COLLAGE_AREA_SIZE - height) / 2;
                    width = COLLAGE_AREA_SIZE;
                    left = 0;
                }
                List<CollageLayer> layers = new ArrayList<>();
                List<LibBMCollagePoint> points = new ArrayList<>();
                // The corners go top-left, top-right, bottom-right, bottom-left, the same order
                // that rectPoints produces.
                points.add(makePoint(left, top));
                points.add(makePoint(left + width, top));
                points.add(makePoint(left + width, top + height));
                points.add(makePoint(left, top + height));
                // All three numeric layer settings are 0 here. The other single-photo layers up to
                // g1_n_4 pass 10, borderW, borderW.
                layers.add(new CollageLayer(points, 0, 0, 0));
                // The icon and the template image are both g1_n_c.png, because createTemplate uses
                // assetName for both. The round radius is a literal 10 and the frame widths are
                // expandY.
                templates.add(createTemplate("g1_n_c", BMWBImageRes.FitType.TITLE, "template/g1_n_c.png", layers, 10, 0, expandY));
                gridIndex = 1;
            } else {
                gridIndex = 0;
            }
            CollageLayer layer;
            List<CollageLayer> layers = new ArrayList<>();
            List<LibBMCollagePoint> points = new ArrayList<>();
            // A fixed 30-unit inset in the 3060 space. It sets the g1_1 slot edges and two of the
            // layer's numeric settings, whatever expand values were passed in.
            int borderW = 30;
            points.add(makePoint(borderW, borderW));
            points.add(makePoint(COLLAGE_AREA_SIZE - borderW, borderW));
            points.add(makePoint(COLLAGE_AREA_SIZE - borderW, COLLAGE_AREA_SIZE - borderW));
            points.add(makePoint(borderW, COLLAGE_AREA_SIZE - borderW));
            layers.add(new CollageLayer(points, 10, borderW, borderW));
            // The post-increment passes the current value and then advances it, so g1_1 receives 1
            // when the fitted template was added and 0 otherwise.
            templates.add(createTemplate("g1_1", BMWBImageRes.FitType.TITLE, "template/g1_1.png", layers, 10, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            // The slot covers the whole square and the heart mask image supplies the visible
            // shape. This constructor also takes the catalog's context, which is already set at
            // this point. setFullMask(true) is applied before the layer joins the list.
            layer = new CollageLayer(points, 10, borderW, borderW, "template/mask/mask_heart.png", this.context);
            layer.setFullMask(true);
            layers.add(layer);
            templates.add(createTemplate("g1_n_6", BMWBImageRes.FitType.TITLE, "template/g1_n_6.png", layers, 10, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layer = new CollageLayer(points, 10, borderW, borderW, "template/mask/mask_circle.png", this.context);
            layer.setFullMask(true);
            // Same as the heart layer but with the frame hidden. This is the only single-photo
            // layer that calls setFrameVisible(false).
            layer.setFrameVisible(false);
            layers.add(layer);
            templates.add(createTemplate("g1_n_5", BMWBImageRes.FitType.TITLE, "template/g1_n_5.png", layers, 10, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // An eight-vertex outline listed clockwise from the upper left, roughly symmetric
            // about x 1530. The literal coordinates do not follow COLLAGE_AREA_SIZE if that
            // constant changes.
            points.add(makePoint(933, 386));
            points.add(makePoint(1532, 686));
            points.add(makePoint(2133, 386));
            points.add(makePoint(2680, 850));
            points.add(makePoint(2680, 1653));
            points.add(makePoint(1533, 2676));
            points.add(makePoint(386, 1653));
            points.add(makePoint(386, 850));
            layers.add(new CollageLayer(points, 10, borderW, borderW));
            templates.add(createTemplate("g1_n_1", BMWBImageRes.FitType.TITLE, "template/g1_n_1.png", layers, 10, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A square rotated 45 degrees: each vertex lies 1220 units from the centre (1530,
            // 1530) along one axis, for example 2750 - 1530 = 1220.
            points.add(makePoint(1530, 310));
            points.add(makePoint(2750, 1530));
            points.add(makePoint(1530, 2750));
            points.add(makePoint(310, 1530));
            layers.add(new CollageLayer(points, 10, borderW, borderW));
            templates.add(createTemplate("g1_n_2", BMWBImageRes.FitType.TITLE, "template/g1_n_2.png", layers, 10, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A hexagon with vertical sides at x 409 and 2650 and its top and bottom points on x
            // 1530. It reaches 1120 units right of the centre line and 1121 units left of it.
            points.add(makePoint(1530, 310));
            points.add(makePoint(2650, 920));
            points.add(makePoint(2650, 2138));
            points.add(makePoint(1530, 2750));
            points.add(makePoint(409, 2138));
            points.add(makePoint(409, 920));
            layers.add(new CollageLayer(points, 10, borderW, borderW));
            templates.add(createTemplate("g1_n_3", BMWBImageRes.FitType.TITLE, "template/g1_n_3.png", layers, 10, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A slanted four-sided slot. The top edge runs from 852 to 2994 (2142 wide) and the
            // bottom edge from 63 to 2207 (2144 wide), so both sides lean left going down.
            points.add(makePoint(852, 64));
            points.add(makePoint(2994, 64));
            points.add(makePoint(2207, 2994));
            points.add(makePoint(63, 2994));
            layers.add(new CollageLayer(points, 10, borderW, borderW));
            templates.add(createTemplate("g1_n_4", BMWBImageRes.FitType.TITLE, "template/g1_n_4.png", layers, 10, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            // The whole square with no inset. The layer settings are all 0, and the template below
            // passes round radius 0 instead of 10.
            layers.add(new CollageLayer(points, 0, 0, 0));
            templates.add(createTemplate("g1_2", BMWBImageRes.FitType.TITLE, "template/g1_2.png", layers, 0, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(500, 0));
            points.add(makePoint(2560, 0));
            points.add(makePoint(2560, COLLAGE_AREA_SIZE));
            points.add(makePoint(500, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, 0, 0));
            // From g1_3 on, the round radius is paddingRadius rather than a literal, so the
            // constructor's choice applies. The slot is a vertical band 2060 wide (500 to 2560),
            // centred on 1530.
            templates.add(createTemplate("g1_3", BMWBImageRes.FitType.TITLE, "template/g1_3.png", layers, paddingRadius, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 500));
            points.add(makePoint(COLLAGE_AREA_SIZE, 500));
            points.add(makePoint(COLLAGE_AREA_SIZE, 2560));
            points.add(makePoint(0, 2560));
            layers.add(new CollageLayer(points, 10, 0, 0));
            // The horizontal counterpart of g1_3: full width, with y from 500 to 2560.
            templates.add(createTemplate("g1_4", BMWBImageRes.FitType.TITLE, "template/g1_4.png", layers, paddingRadius, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(750, 0));
            points.add(makePoint(2310, 0));
            points.add(makePoint(2310, COLLAGE_AREA_SIZE));
            points.add(makePoint(750, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, 0, 0));
            // A narrower vertical band from 750 to 2310, 1560 wide and still centred on 1530.
            templates.add(createTemplate("g1_5", BMWBImageRes.FitType.TITLE, "template/g1_5.png", layers, paddingRadius, gridIndex++, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A square of 2460 units (2760 - 300), inset 300 on every side.
            points.add(makePoint(300, 300));
            points.add(makePoint(2760, 300));
            points.add(makePoint(2760, 2760));
            points.add(makePoint(300, 2760));
            layers.add(new CollageLayer(points, 10, 0, 0));
            // The last single-photo entry passes gridIndex without incrementing, because no
            // template follows it.
            templates.add(createTemplate("g1_10", BMWBImageRes.FitType.TITLE, "template/g1_10.png", layers, paddingRadius, gridIndex, expandY));
        } else if (picNum == 2) {
            // The two-photo set is built in its own method, with the counter starting at 0.
            addTwoPhotoTemplates(expandX, expandY, paddingRadius, 0);
        } else if (picNum == 3) {
            CollageLayer layer;
            List<CollageLayer> layers = new ArrayList<>();
            List<LibBMCollagePoint> points = new ArrayList<>();
            points.add(makePoint(0, 0));
            // g3_5 is a left half plus a right column split into two quarters. The cornerPoint
            // tags mark interior dividers: x 1530 carries x-tag 1 and y 1530 carries y-tag 1,
            // while a coordinate on the outer edge uses 0. A point shared by two neighbouring
            // slots is written with the same tags in both.
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            // Every layer in this block passes expandY and then expandX, with 10 as the first
            // number. The constructors supply equal values for the two expand arguments.
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            // From here on the three-photo templates pass literal positions 0, 1, 2 and so on,
            // instead of a running counter.
            templates.add(createTemplate("g3_5", BMWBImageRes.FitType.TITLE, "template/g3_5.png", layers, paddingRadius, 0, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // g3_6 mirrors g3_5: the left column is split at y 1530 and the right half stays
            // whole.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(0, 1530, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1530, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_6", BMWBImageRes.FitType.TITLE, "template/g3_6.png", layers, paddingRadius, 1, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(0, 1530, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 0, 1, 0));
            // The outer corner is written with cornerPoint and both tags 0. Its coordinates match
            // what makePoint gives for the same integers.
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 0, 0, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1530, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(0, COLLAGE_AREA_SIZE, 0, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_8", BMWBImageRes.FitType.TITLE, "template/g3_8.png", layers, paddingRadius, 2, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // g3_7 is a full-width top half above two bottom quarters. The shared point (1530,
            // 1530) carries tags 1, 1 in both lower slots.
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(cornerPoint(0, 1530, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1530, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_7", BMWBImageRes.FitType.TITLE, "template/g3_7.png", layers, paddingRadius, 3, expandY));

            layers = new ArrayList<>();
            // The argument order is left, right, top, bottom, so this slot spans x 68 to 2992 and
            // y 68 to 1613. The layer settings are 0, expandY, expandY, and each layer names its
            // own mask image.
            points = rectPoints(68, 2992, 68, 1613);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/3/g3_n_9/img_1.png", this.context));

            // This slot overlaps the first from y 1428 to 1613. In renderPreview, each slot's mask
            // decides which pixels of its bounding box receive the photo.
            points = rectPoints(68, 2992, 1428, 2991);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/3/g3_n_9/img_2.png", this.context));

            // The smaller central slot is listed last. renderPreview paints layers in list order,
            // so this one ends up on top of the other two where they overlap.
            points = rectPoints(855, 2205, 925, 2046);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/3/g3_n_9/img_3.png", this.context));
            templates.add(createTemplate("g3_n_9", BMWBImageRes.FitType.TITLE, "template/g3_n_9.png", layers, paddingRadius, 4, expandY));

            layers = new ArrayList<>();
            points = rectPoints(69, 2992, 68, 1644);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/3/g3_n_10/img_1.png", this.context));

            points = rectPoints(69, 2992, 1428, 2991);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/3/g3_n_10/img_2.png", this.context));

            // A 1028-unit square (2044 - 1016) centred on 1530, drawn after the two large masked
            // slots.
            points = rectPoints(1016, 2044, 1016, 2044);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/3/g3_n_10/img_3.png", this.context));
            templates.add(createTemplate("g3_n_10", BMWBImageRes.FitType.TITLE, "template/g3_n_10.png", layers, paddingRadius, 5, expandY));

            // No layers are built for folder templates here. Each is described by its asset
            // folder, from which icon.png and TemplateInfo.xml are named. The photo count is 3,
            // the frame widths are expandY and the round radius is paddingRadius.
            templates.add(createFolderTemplate("g3p_2", "template/3/2/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_3", "template/3/3/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_4", "template/3/4/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_5", "template/3/5/", 3, 1, "2", expandY, paddingRadius));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Plain makePoint points, so none of these vertices carries divider tags. The diagonal
            // from (3060, 0) to (0, 1530) and a second one from (3060, 1530) to (0, 3060) split
            // the square into a triangle, a parallelogram and a triangle.
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(0, 1530));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(0, 1530));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 1530));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            points.add(makePoint(COLLAGE_AREA_SIZE, 1530));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_n_1", BMWBImageRes.FitType.TITLE, "template/g3_n_1.png", layers, paddingRadius, 10, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Three quadrilaterals meet at (1444, 1502). The dividing lines leave that point
            // towards (2040, 0), (0, 1020) and (3060, 2040).
            points.add(makePoint(0, 0));
            points.add(makePoint(2040, 0));
            points.add(makePoint(1444, 1502));
            points.add(makePoint(0, 1020));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(2040, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 2040));
            points.add(makePoint(1444, 1502));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(0, 1020));
            points.add(makePoint(COLLAGE_AREA_SIZE, 2040));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_n_2", BMWBImageRes.FitType.TITLE, "template/g3_n_2.png", layers, paddingRadius, 11, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Three columns, each 1020 wide. Their tops and bottoms slope by 620 units in
            // alternating directions, so neighbouring columns share the slanted edge points. The
            // literal 3060 here equals COLLAGE_AREA_SIZE.
            points.add(makePoint(0, 620));
            points.add(makePoint(1020, 0));
            points.add(makePoint(1020, 2440));
            points.add(makePoint(0, 3060));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1020, 0));
            points.add(makePoint(2040, 620));
            points.add(makePoint(2040, 3060));
            points.add(makePoint(1020, 2440));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(2040, 620));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 2440));
            points.add(makePoint(2040, 3060));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_n_3", BMWBImageRes.FitType.TITLE, "template/g3_n_3.png", layers, paddingRadius, 12, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // g3_1 is three full-width bands split at y 1020 and y 2040, tagged with y-tags 1 and
            // 2.
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(cornerPoint(0, 1020, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1020, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 2));
            points.add(cornerPoint(0, 2040, 0, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 2040, 0, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 2));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_1", BMWBImageRes.FitType.TITLE, "template/g3_1.png", layers, paddingRadius, 13, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // g3_2 is three full-height columns split at x 1020 and x 2040, with x-tags 1 and 2.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1020, 0, 1, 0));
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1020, 0, 1, 0));
            points.add(cornerPoint(2040, 0, 2, 0));
            points.add(cornerPoint(2040, COLLAGE_AREA_SIZE, 2, 0));
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(2040, 0, 2, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(2040, COLLAGE_AREA_SIZE, 2, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_2", BMWBImageRes.FitType.TITLE, "template/g3_2.png", layers, paddingRadius, 14, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            // A full-square base layer comes first. Two layers flagged as overlay with hidden
            // frames follow: nested squares rotated 45 degrees with half-diagonals of 1190 and
            // 1075. Listed later, they are painted over the base in renderPreview. This layout
            // passes paddingRadius as the first layer number.
            layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1530, 340));
            points.add(makePoint(2720, 1530));
            points.add(makePoint(1530, 2720));
            points.add(makePoint(340, 1530));
            layer = new CollageLayer(points, paddingRadius, expandY, expandX);
            layer.setOverlay(true);
            layer.setFrameVisible(false);
            layers.add(layer);

            points = new ArrayList<>();
            points.add(makePoint(455, 1530));
            points.add(makePoint(1530, 455));
            points.add(makePoint(2606, 1530));
            points.add(makePoint(1530, 2606));
            layer = new CollageLayer(points, paddingRadius, expandY, expandX);
            layer.setOverlay(true);
            layer.setFrameVisible(false);
            layers.add(layer);
            templates.add(createTemplate("g3_n_4", BMWBImageRes.FitType.TITLE, "template/g3_n_4.png", layers, paddingRadius, 15, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

            points = new ArrayList<>();
            // Two equal hexagons on the right, both centred on x 2354. The first spans y 286 to
            // 1380 and the second is shifted down by 1394, spanning y 1680 to 2774.
            points.add(makePoint(1880, 559));
            points.add(makePoint(2354, 286));
            points.add(makePoint(2828, 559));
            points.add(makePoint(2828, 1107));
            points.add(makePoint(2354, 1380));
            points.add(makePoint(1880, 1107));
            layer = new CollageLayer(points, paddingRadius, expandY, expandX);
            layer.setOverlay(true);
            layer.setFrameVisible(false);
            layers.add(layer);

            points = new ArrayList<>();
            points.add(makePoint(1880, 1953));
            points.add(makePoint(2354, 1680));
            points.add(makePoint(2828, 1953));
            points.add(makePoint(2828, 2501));
            points.add(makePoint(2354, 2774));
            points.add(makePoint(1880, 2501));
            layer = new CollageLayer(points, paddingRadius, expandY, expandX);
            layer.setOverlay(true);
            layer.setFrameVisible(false);
            layers.add(layer);
            templates.add(createTemplate("g3_n_5", BMWBImageRes.FitType.TITLE, "template/g3_n_5.png", layers, paddingRadius, 16, expandY));

            layers = new ArrayList<>();
            // Three rectangles with first layer number 0 and no mask. The first runs from 251 to
            // 1709 across and 281 to 2779 down, and the two smaller ones sit on the right.
            points = rectPoints(251, 1709, 281, 2779);
            layers.add(new CollageLayer(points, 0, expandY, expandY));

            points = rectPoints(1980, 2814, 479, 1313);
            layers.add(new CollageLayer(points, 0, expandY, expandY));

            points = rectPoints(1902, 2736, 1789, 2623);
            layers.add(new CollageLayer(points, 0, expandY, expandY));
            templates.add(createTemplate("g3_n_7", BMWBImageRes.FitType.TITLE, "template/g3_n_7.png", layers, paddingRadius, 17, expandY));

            layers = new ArrayList<>();
            // Same idea as g3_n_7 with different boxes. The left box is 1499 wide and 1499 tall,
            // and the two right boxes are 831 square.
            points = rectPoints(274, 1773, 294, 1793);
            layers.add(new CollageLayer(points, 0, expandY, expandY));

            points = rectPoints(1954, 2785, 825, 1656);
            layers.add(new CollageLayer(points, 0, expandY, expandY));

            points = rectPoints(1954, 2785, 1934, 2765);
            layers.add(new CollageLayer(points, 0, expandY, expandY));
            templates.add(createTemplate("g3_n_8", BMWBImageRes.FitType.TITLE, "template/g3_n_8.png", layers, paddingRadius, 18, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

            points = new ArrayList<>();
            // A full-square base followed by two seven-vertex halves of one outline. The halves
            // meet near x 1530, where the left half reaches x 1566 and the right half x 1600, so
            // their inner edges interleave.
            points.add(makePoint(386, 932));
            points.add(makePoint(926, 475));
            points.add(makePoint(1490, 757));
            points.add(makePoint(1566, 1500));
            points.add(makePoint(1452, 2244));
            points.add(makePoint(1494, 2722));
            points.add(makePoint(386, 1740));
            layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1527, 776));
            points.add(makePoint(2133, 475));
            points.add(makePoint(2674, 932));
            points.add(makePoint(2674, 1740));
            points.add(makePoint(1532, 2756));
            points.add(makePoint(1487, 2244));
            points.add(makePoint(1600, 1500));
            layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
            templates.add(createTemplate("g3_n_6", BMWBImageRes.FitType.TITLE, "template/g3_n_6.png", layers, paddingRadius, 19, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Three columns, each 770 wide, stepping downward with tops at 260, 610 and 970. The
            // template name g3X_12 differs from its asset Artboard3_12.png.
            points.add(makePoint(190, 260));
            points.add(makePoint(960, 260));
            points.add(makePoint(960, 2100));
            points.add(makePoint(190, 2100));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1150, 610));
            points.add(makePoint(1920, 610));
            points.add(makePoint(1920, 2450));
            points.add(makePoint(1150, 2450));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(2110, 970));
            points.add(makePoint(2880, 970));
            points.add(makePoint(2880, 2710));
            points.add(makePoint(2110, 2710));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3X_12", BMWBImageRes.FitType.TITLE, "template/Artboard3_12.png", layers, paddingRadius, 20, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Two 1120-unit squares on the left, one above the other, and a tall right column from
            // y 270 to 2810.
            points.add(makePoint(270, 270));
            points.add(makePoint(1390, 270));
            points.add(makePoint(1390, 1390));
            points.add(makePoint(270, 1390));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(270, 1660));
            points.add(makePoint(1390, 1660));
            points.add(makePoint(1390, 2780));
            points.add(makePoint(270, 2780));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1660, 270));
            points.add(makePoint(2780, 270));
            points.add(makePoint(2780, 2810));
            points.add(makePoint(1660, 2810));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3X_10", BMWBImageRes.FitType.TITLE, "template/Artboard3_10.png", layers, paddingRadius, 21, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // The mirror of g3X_10: a tall column on the left and two 1120-unit boxes on the
            // right.
            points.add(makePoint(270, 270));
            points.add(makePoint(1390, 270));
            points.add(makePoint(1390, 2810));
            points.add(makePoint(270, 2810));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1660, 270));
            points.add(makePoint(2780, 270));
            points.add(makePoint(2780, 1380));
            points.add(makePoint(1660, 1380));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1660, 1660));
            points.add(makePoint(2780, 1660));
            points.add(makePoint(2780, 2780));
            points.add(makePoint(1660, 2780));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3_13", BMWBImageRes.FitType.TITLE, "template/Artboard3_13.png", layers, paddingRadius, 22, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Three blocks stepping diagonally from the top left to the bottom right. The first is
            // 860 by 840 and the others 860 by 860.
            points.add(makePoint(240, 120));
            points.add(makePoint(1100, 120));
            points.add(makePoint(1100, 960));
            points.add(makePoint(240, 960));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1100, 1100));
            points.add(makePoint(1960, 1100));
            points.add(makePoint(1960, 1960));
            points.add(makePoint(1100, 1960));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1950, 2080));
            points.add(makePoint(2810, 2080));
            points.add(makePoint(2810, 2940));
            points.add(makePoint(1950, 2940));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g3X_4", BMWBImageRes.FitType.TITLE, "template/Artboard3_4.png", layers, paddingRadius, 23, expandY));

            // g3p_1 is added here, after the inline layouts, not beside g3p_2 to g3p_5 above. List
            // order therefore does not follow folder numbers.
            templates.add(createFolderTemplate("g3p_1", "template/3/1/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_6", "template/3/6/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_7", "template/3/7/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_8", "template/3/8/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_9", "template/3/9/", 3, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_10", "template/3/10/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_11", "template/3/11/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_12", "template/3/12/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_13", "template/3/13/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_14", "template/3/14/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_15", "template/3/15/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_16", "template/3/16/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_17", "template/3/17/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_18", "template/3/18/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_19", "template/3/19/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_20", "template/3/20/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_21", "template/3/21/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_22", "template/3/22/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_23", "template/3/23/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_24", "template/3/24/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_25", "template/3/25/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_28", "template/3/28/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_29", "template/3/29/", 3, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g3p_30", "template/3/30/", 3, 1, "3", expandY, paddingRadius));
        } else if (picNum == 4) {
            List<CollageLayer> layers = new ArrayList<>();
            List<LibBMCollagePoint> points = new ArrayList<>();
            // g4_1 is four quadrants around (1530, 1530). That centre point carries tags 1, 1 in
            // all four layers.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(0, 1530, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1530, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_1", BMWBImageRes.FitType.TITLE, "template/g4_1.png", layers, paddingRadius, 0, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // g4_2 has a left column split into thirds at y 1020 and 2040 (y-tags 1 and 2) and a
            // whole right half.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(cornerPoint(1530, 1020, 1, 1));
            points.add(cornerPoint(0, 1020, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1020, 0, 1));
            points.add(cornerPoint(1530, 1020, 1, 1));
            points.add(cornerPoint(1530, 2040, 1, 2));
            points.add(cornerPoint(0, 2040, 0, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 2040, 0, 2));
            points.add(cornerPoint(1530, 2040, 1, 2));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_2", BMWBImageRes.FitType.TITLE, "template/g4_2.png", layers, paddingRadius, 1, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // g4_3 mirrors g4_2: a whole left half and a right column in thirds.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(cornerPoint(1530, 1020, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 1020, 1, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 2));
            points.add(cornerPoint(1530, 2040, 1, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 2040, 1, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 2));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_3", BMWBImageRes.FitType.TITLE, "template/g4_3.png", layers, paddingRadius, 2, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // g4_4 is a full-width top half over three bottom columns split at x 1020 and 2040.
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(cornerPoint(0, 1530, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1530, 0, 1));
            points.add(cornerPoint(1020, 1530, 1, 1));
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1020, 1530, 1, 1));
            points.add(cornerPoint(2040, 1530, 2, 1));
            points.add(cornerPoint(2040, COLLAGE_AREA_SIZE, 2, 0));
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(2040, 1530, 2, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(2040, COLLAGE_AREA_SIZE, 2, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_4", BMWBImageRes.FitType.TITLE, "template/g4_4.png", layers, paddingRadius, 3, expandY));

            layers = new ArrayList<>();
            // Four masked rectangles, roughly one per quadrant. The layer settings are 0, expandY,
            // expandY, and each slot has its own mask image.
            points = rectPoints(410, 1437, 475, 1509);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_15/img_1.png", this.context));

            points = rectPoints(1605, 2639, 481, 1508);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_15/img_2.png", this.context));

            points = rectPoints(420, 1454, 1659, 2686);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_15/img_3.png", this.context));

            points = rectPoints(1602, 2629, 1675, 2709);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_15/img_4.png", this.context));
            templates.add(createTemplate("g4_n_15", BMWBImageRes.FitType.TITLE, "template/g4_n_15.png", layers, paddingRadius, 3, expandY));

            layers = new ArrayList<>();
            // All four slots name the same mask file, img_1.png. Their boxes are placed like a
            // pinwheel around the centre.
            points = rectPoints(180, 1738, 194, 1752);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_16/img_1.png", this.context));

            points = rectPoints(1838, 2874, 208, 1244);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_16/img_1.png", this.context));

            points = rectPoints(1527, 2563, 1231, 2267);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_16/img_1.png", this.context));

            points = rectPoints(489, 1525, 1826, 2862);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_16/img_1.png", this.context));
            templates.add(createTemplate("g4_n_16", BMWBImageRes.FitType.TITLE, "template/g4_n_16.png", layers, paddingRadius, 4, expandY));

            // Three four-photo folder templates come before the remaining inline layouts, so they
            // sit in the middle of the list by index.
            templates.add(createFolderTemplate("g4p_1", "template/4/1/", 4, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_2", "template/4/2/", 4, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_8", "template/4/8/", 4, 1, "2", expandY, paddingRadius));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // These four rectangles overlap heavily; the first, 0 to 1980 square, covers part of
            // every other one. The mask images give each photo its visible shape, and the layer
            // settings here are 10, expandY, expandX.
            points.add(makePoint(0, 0));
            points.add(makePoint(1980, 0));
            points.add(makePoint(1980, 1980));
            points.add(makePoint(0, 1980));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g_4x/img1.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(1530, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 1530));
            points.add(makePoint(1530, 1530));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g_4x/img2.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(1080, 1080));
            points.add(makePoint(COLLAGE_AREA_SIZE, 1080));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(1080, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g_4x/img3.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(0, 1530));
            points.add(makePoint(1530, 1530));
            points.add(makePoint(1530, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g_4x/img4.png", this.context));
            templates.add(createTemplate("g4_x", BMWBImageRes.FitType.TITLE, "template/g4_x.png", layers, paddingRadius, 8, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            points.add(makePoint(0, 0));
            points.add(makePoint(1530, 0));
            points.add(makePoint(1530, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            // The four slots are overlapping halves: left, top, right and bottom. The top half's
            // lower right corner is (3052, 1526) rather than (3056, 1526), so it is a slight
            // trapezoid. Masks decide what each photo covers.
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_3/1.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(4, 0));
            points.add(makePoint(3056, 0));
            points.add(makePoint(3052, 1526));
            points.add(makePoint(4, 1526));
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_3/2.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(1530, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(1530, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_3/3.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(5, 1534));
            points.add(makePoint(3055, 1534));
            points.add(makePoint(3055, COLLAGE_AREA_SIZE));
            points.add(makePoint(5, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_3/4.png", this.context));
            templates.add(createTemplate("g4_n_3", BMWBImageRes.FitType.TITLE, "template/g4_n_3.png", layers, paddingRadius, 9, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A pinwheel: all four slots share (1530, 1530), tagged 1, 1. The arms reach the edges
            // at (2040, 0), (0, 1020), (1020, 3060) and (3060, 2040).
            points.add(makePoint(0, 0));
            points.add(cornerPoint(2040, 0, 1, 0));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(0, 1020, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(2040, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1020, 0, 1));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            points.add(cornerPoint(1530, 1530, 1, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_n_1", BMWBImageRes.FitType.TITLE, "template/g4_n_1.png", layers, paddingRadius, 10, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A slanted left slot plus three stacked right slots. Their left edges follow the line
            // from (2040, 0) to (1020, 3059), which gives x 1699 at y 1020 and x 1359 at y 2040,
            // close to 2040 - y / 3. The bottom uses 3059, not 3060.
            points.add(makePoint(0, 0));
            points.add(makePoint(2040, 0));
            points.add(makePoint(1020, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(2040, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 1020));
            points.add(makePoint(1699, 1020));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1699, 1020));
            points.add(makePoint(COLLAGE_AREA_SIZE, 1020));
            points.add(makePoint(COLLAGE_AREA_SIZE, 2040));
            points.add(makePoint(1359, 2040));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1359, 2040));
            points.add(makePoint(COLLAGE_AREA_SIZE, 2040));
            points.add(makePoint(COLLAGE_AREA_SIZE, 3059));
            points.add(makePoint(1020, 3059));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_n_2", BMWBImageRes.FitType.TITLE, "template/g4_n_2.png", layers, paddingRadius, 11, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Three upper boxes, each about 770 wide and 1270 tall, above one wide box spanning x
            // 190 to 2870.
            points.add(makePoint(190, 140));
            points.add(makePoint(960, 140));
            points.add(makePoint(960, 1410));
            points.add(makePoint(190, 1410));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1150, 140));
            points.add(makePoint(1910, 140));
            points.add(makePoint(1910, 1410));
            points.add(makePoint(1150, 1410));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(2100, 140));
            points.add(makePoint(2870, 140));
            points.add(makePoint(2870, 1410));
            points.add(makePoint(2100, 1410));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(190, 1530));
            points.add(makePoint(2870, 1530));
            points.add(makePoint(2870, 2930));
            points.add(makePoint(190, 2930));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4X_5", BMWBImageRes.FitType.TITLE, "template/Artboard4_5.png", layers, paddingRadius, 12, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Four full-height strips, each 765 wide, with dividers at 765, 1530 and 2295 tagged
            // 1, 2 and 3 from left to right.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(765, 0, 1, 0));
            points.add(cornerPoint(765, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(765, 0, 1, 0));
            points.add(cornerPoint(1530, 0, 2, 0));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 2, 0));
            points.add(cornerPoint(765, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 0, 2, 0));
            points.add(cornerPoint(2295, 0, 3, 0));
            points.add(cornerPoint(2295, COLLAGE_AREA_SIZE, 3, 0));
            points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 2, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(2295, 0, 3, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(2295, COLLAGE_AREA_SIZE, 3, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_5", BMWBImageRes.FitType.TITLE, "template/g4_5.png", layers, paddingRadius, 13, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Four full-width bands with the same 765 spacing, tagged with y-tags 1 to 3 from top
            // to bottom.
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 765, 0, 1));
            points.add(cornerPoint(0, 765, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 765, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 765, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 2));
            points.add(cornerPoint(0, 1530, 0, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1530, 0, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2295, 0, 3));
            points.add(cornerPoint(0, 2295, 0, 3));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 2295, 0, 3));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2295, 0, 3));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_6", BMWBImageRes.FitType.TITLE, "template/g4_6.png", layers, paddingRadius, 14, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A 2040 square at the top left, two boxes to its right and a full-width bottom strip.
            // On the right, y 1020 carries y-tag 2 while y 2040 carries y-tag 1.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(2040, 0, 1, 0));
            points.add(cornerPoint(2040, 2040, 1, 1));
            points.add(cornerPoint(0, 2040, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(2040, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 2));
            points.add(cornerPoint(2040, 1020, 1, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(2040, 1020, 1, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 1));
            points.add(cornerPoint(2040, 2040, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 2040, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_9", BMWBImageRes.FitType.TITLE, "template/g4_9.png", layers, paddingRadius, 15, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A full-width top band, two stacked left boxes split at y 2040, and one large box at
            // the lower right starting at (1020, 1020).
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(cornerPoint(0, 1020, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1020, 0, 1));
            points.add(cornerPoint(1020, 1020, 1, 1));
            points.add(cornerPoint(1020, 2040, 1, 2));
            points.add(cornerPoint(0, 2040, 0, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 2040, 0, 2));
            points.add(cornerPoint(1020, 2040, 1, 2));
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1020, 1020, 1, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_10", BMWBImageRes.FitType.TITLE, "template/g4_10.png", layers, paddingRadius, 16, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Three top boxes, each 1020 wide and tall, above a bottom region from y 1020 to 3060.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1020, 0, 1, 0));
            points.add(cornerPoint(1020, 1020, 1, 1));
            points.add(cornerPoint(0, 1020, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1020, 0, 1, 0));
            points.add(cornerPoint(2040, 0, 2, 0));
            points.add(cornerPoint(2040, 1020, 2, 1));
            points.add(cornerPoint(1020, 1020, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(2040, 0, 2, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(cornerPoint(2040, 1020, 2, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1020, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_11", BMWBImageRes.FitType.TITLE, "template/g4_11.png", layers, paddingRadius, 17, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // Four 765-wide columns whose top and bottom edges zigzag by 578. Each bottom offset
            // is 3060 - 2482 = 578, matching the top.
            points.add(makePoint(0, 0));
            points.add(makePoint(765, 578));
            points.add(makePoint(765, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, 2482));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(765, 578));
            points.add(makePoint(1530, 0));
            points.add(makePoint(1530, 2482));
            points.add(makePoint(765, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1530, 0));
            points.add(makePoint(2295, 578));
            points.add(makePoint(2295, COLLAGE_AREA_SIZE));
            points.add(makePoint(1530, 2482));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(2295, 578));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 2482));
            points.add(makePoint(2295, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_n_4", BMWBImageRes.FitType.TITLE, "template/g4_n_4.png", layers, paddingRadius, 18, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A tall left box from y 160 to 2900 beside three stacked right boxes, each 800 tall.
            // The middle box is shifted left to x 1530.
            points.add(makePoint(180, 160));
            points.add(makePoint(1360, 160));
            points.add(makePoint(1360, 2900));
            points.add(makePoint(180, 2900));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1750, 160));
            points.add(makePoint(2890, 160));
            points.add(makePoint(2890, 960));
            points.add(makePoint(1750, 960));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1530, 1130));
            points.add(makePoint(2680, 1130));
            points.add(makePoint(2680, 1930));
            points.add(makePoint(1530, 1930));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1750, 2100));
            points.add(makePoint(2880, 2100));
            points.add(makePoint(2880, 2900));
            points.add(makePoint(1750, 2900));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4X_1", BMWBImageRes.FitType.TITLE, "template/Artboard4_1.png", layers, paddingRadius, 19, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A full-width top band of 765, two middle boxes split at x 1530, and a bottom band
            // from y 2295.
            points.add(makePoint(0, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 765, 0, 1));
            points.add(cornerPoint(0, 765, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 765, 0, 1));
            points.add(cornerPoint(1530, 765, 1, 1));
            points.add(cornerPoint(1530, 2295, 1, 2));
            points.add(cornerPoint(0, 2295, 0, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1530, 765, 1, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 765, 0, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2295, 0, 2));
            points.add(cornerPoint(1530, 2295, 1, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 2295, 0, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 2295, 0, 2));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_12", BMWBImageRes.FitType.TITLE, "template/g4_12.png", layers, paddingRadius, 20, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // 1224 is 2/5 of 3060 and 1836 is 3/5. The left column splits at y 1836 and the right
            // column at y 1224, with x 1224 tagged 1 and the right split tagged y-tag 2.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1224, 0, 1, 0));
            points.add(cornerPoint(1224, 1836, 1, 1));
            points.add(cornerPoint(0, 1836, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1836, 0, 1));
            points.add(cornerPoint(1224, 1836, 1, 1));
            points.add(cornerPoint(1224, COLLAGE_AREA_SIZE, 1, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1224, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1224, 0, 2));
            points.add(cornerPoint(1224, 1224, 1, 2));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1224, 1224, 1, 2));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1224, 0, 2));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1224, COLLAGE_AREA_SIZE, 1, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_13", BMWBImageRes.FitType.TITLE, "template/g4_13.png", layers, paddingRadius, 21, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // The top row splits at x 1836 (x-tag 1) and the bottom row at x 1224 (x-tag 2),
            // around a full-width divider at y 1530.
            points.add(makePoint(0, 0));
            points.add(cornerPoint(1836, 0, 1, 0));
            points.add(cornerPoint(1836, 1530, 1, 1));
            points.add(cornerPoint(0, 1530, 0, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1836, 0, 1, 0));
            points.add(makePoint(COLLAGE_AREA_SIZE, 0));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(cornerPoint(1836, 1530, 1, 1));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(0, 1530, 0, 1));
            points.add(cornerPoint(1224, 1530, 2, 1));
            points.add(cornerPoint(1224, COLLAGE_AREA_SIZE, 2, 0));
            points.add(makePoint(0, COLLAGE_AREA_SIZE));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(cornerPoint(1224, 1530, 2, 1));
            points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
            points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
            points.add(cornerPoint(1224, COLLAGE_AREA_SIZE, 2, 0));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_14", BMWBImageRes.FitType.TITLE, "template/g4_14.png", layers, paddingRadius, 22, expandY));

            layers = new ArrayList<>();
            // Four 984-unit squares with a 371 margin and a 349 gap, for example 1704 - 1355 =
            // 349.
            points = rectPoints(371, 1355, 371, 1355);
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = rectPoints(1704, 2688, 371, 1355);
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = rectPoints(371, 1355, 1704, 2688);
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = rectPoints(1704, 2688, 1704, 2688);
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_n_10", BMWBImageRes.FitType.TITLE, "template/g4_n_10.png", layers, paddingRadius, 23, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // The masks are listed as mask1, mask4, mask2, mask3 because the slots go top-left,
            // bottom-right, top-right, bottom-left. renderPreview takes photos in this list order.
            points.add(makePoint(226, 90));
            points.add(makePoint(1202, 90));
            points.add(makePoint(1202, 1491));
            points.add(makePoint(226, 1491));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g4_n_5/mask1.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(1904, 1595));
            points.add(makePoint(2834, 1595));
            points.add(makePoint(2834, 2971));
            points.add(makePoint(1904, 2971));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g4_n_5/mask4.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(1683, 90));
            points.add(makePoint(2868, 90));
            points.add(makePoint(2868, 1485));
            points.add(makePoint(1683, 1485));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g4_n_5/mask2.png", this.context));

            points = new ArrayList<>();
            points.add(makePoint(226, 1586));
            points.add(makePoint(1349, 1586));
            points.add(makePoint(1349, 2969));
            points.add(makePoint(226, 2969));
            layers.add(new CollageLayer(points, 10, expandY, expandX, "template/mask/4/g4_n_5/mask3.png", this.context));
            templates.add(createTemplate("g4_n_5", BMWBImageRes.FitType.TITLE, "template/g4_n_5.png", layers, paddingRadius, 24, expandY));

            layers = new ArrayList<>();
            points = new ArrayList<>();
            // A two by two grid of boxes about 1130 units wide with a gap of roughly 250 between
            // them.
            points.add(makePoint(270, 270));
            points.add(makePoint(1400, 270));
            points.add(makePoint(1400, 1400));
            points.add(makePoint(270, 1400));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1650, 270));
            points.add(makePoint(2780, 270));
            points.add(makePoint(2780, 1430));
            points.add(makePoint(1650, 1430));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(270, 1650));
            points.add(makePoint(1400, 1650));
            points.add(makePoint(1400, 2810));
            points.add(makePoint(270, 2810));
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = new ArrayList<>();
            points.add(makePoint(1650, 1650));
            points.add(makePoint(2780, 1650));
            points.add(makePoint(2780, 2780));
            points.add(makePoint(1650, 2780));
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4X_2", BMWBImageRes.FitType.TITLE, "template/Artboard4_2.png", layers, paddingRadius, 25, expandY));

            layers = new ArrayList<>();
            // Four equal 1221-unit boxes that all name the same mask file.
            points = rectPoints(252, 1473, 256, 1477);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_11/img_1.png", this.context));

            points = rectPoints(1583, 2804, 256, 1477);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_11/img_1.png", this.context));

            points = rectPoints(252, 1473, 1583, 2804);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_11/img_1.png", this.context));

            points = rectPoints(1583, 2804, 1583, 2804);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_11/img_1.png", this.context));
            templates.add(createTemplate("g4_n_11", BMWBImageRes.FitType.TITLE, "template/g4_n_11.png", layers, paddingRadius, 25, expandY));

            layers = new ArrayList<>();
            // A tall left slot from y 394 to 2708 and three 600-tall right slots; the middle one
            // is shifted 260 to the right.
            points = rectPoints(330, 1314, 394, 2708);
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = rectPoints(1552, 2536, 400, 1000);
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = rectPoints(1812, 2796, 1256, 1856);
            layers.add(new CollageLayer(points, 10, expandY, expandX));

            points = rectPoints(1552, 2536, 2101, 2701);
            layers.add(new CollageLayer(points, 10, expandY, expandX));
            templates.add(createTemplate("g4_n_13", BMWBImageRes.FitType.TITLE, "template/g4_n_13.png", layers, paddingRadius, 26, expandY));

            layers = new ArrayList<>();
            // Same grid as g4_n_11 with coordinates a unit or two apart and its own shared mask
            // file.
            points = rectPoints(254, 1475, 255, 1476);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_12/img_1.png", this.context));

            points = rectPoints(1584, 2805, 255, 1476);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_12/img_1.png", this.context));

            points = rectPoints(254, 1476, 1583, 2804);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_12/img_1.png", this.context));

            points = rectPoints(1584, 2805, 1583, 2804);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_12/img_1.png", this.context));
            templates.add(createTemplate("g4_n_12", BMWBImageRes.FitType.TITLE, "template/g4_n_12.png", layers, paddingRadius, 27, expandY));

            layers = new ArrayList<>();
            // Four boxes of differing size, each with its own mask image, arranged two above two.
            points = rectPoints(433, 1529, 305, 1570);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_14/img_1.png", this.context));

            points = rectPoints(1505, 2626, 306, 1571);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_14/img_2.png", this.context));

            points = rectPoints(431, 1490, 1590, 2926);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_14/img_3.png", this.context));

            points = rectPoints(1609, 2627, 1628, 2858);
            layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/4/g4_n_14/img_4.png", this.context));
            templates.add(createTemplate("g4_n_14", BMWBImageRes.FitType.TITLE, "template/g4_n_14.png", layers, paddingRadius, 28, expandY));

            // The remaining four-photo folder templates, added after every inline four-photo
            // layout.
            templates.add(createFolderTemplate("g4p_3", "template/4/3/", 4, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_4", "template/4/4/", 4, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_5", "template/4/5/", 4, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_6", "template/4/6/", 4, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_7", "template/4/7/", 4, 1, "2", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_10", "template/4/10/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_11", "template/4/11/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_12", "template/4/12/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_13", "template/4/13/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_14", "template/4/14/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_15", "template/4/15/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_16", "template/4/16/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_17", "template/4/17/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_18", "template/4/18/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_19", "template/4/19/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_20", "template/4/20/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_21", "template/4/21/", 4, 1, "3", expandY, paddingRadius));
            templates.add(createFolderTemplate("g4p_22", "template/4/22/", 4, 1, "3", expandY, paddingRadius));
        } else if (picNum == 5) {
            // For 5 to 9 photos a new MultiPhotoTemplates is created on each load and given this
            // list, the context, the same spacing values and start value 0.
            new MultiPhotoTemplates(this.context).addFivePhotoTemplates(templates, this.context, expandX, expandY, paddingRadius, 0);
        } else if (picNum == 6) {
            new MultiPhotoTemplates(this.context).addSixPhotoTemplates(templates, this.context, expandX, expandY, paddingRadius, 0);
        } else if (picNum == 7) {
            new MultiPhotoTemplates(this.context).addSevenPhotoTemplates(templates, this.context, expandX, expandY, paddingRadius, 0);
        } else if (picNum == 8) {
            new MultiPhotoTemplates(this.context).addEightPhotoTemplates(templates, this.context, expandX, expandY, paddingRadius, 0);
        } else if (picNum == 9) {
            new MultiPhotoTemplates(this.context).addNinePhotoTemplates(templates, this.context, expandX, expandY, paddingRadius, 0);
        } else if (picNum == 10) {
            // For 10 to 15 photos static helpers receive the same spacing values, this list and
            // the context, in a different argument order from the five-to-nine calls.
            TenPhotoTemplates.addTemplates(expandX, expandY, paddingRadius, templates, this.context);
        } else if (picNum == 11) {
            ElevenPhotoTemplates.addTemplates(expandX, expandY, paddingRadius, templates, this.context);
        } else if (picNum == 12) {
            TwelvePhotoTemplates.addTemplates(expandX, expandY, paddingRadius, templates, this.context);
        } else if (picNum == 13) {
            ThirteenPhotoTemplates.addTemplates(expandX, expandY, paddingRadius, templates, this.context);
        } else if (picNum == 14) {
            FourteenPhotoTemplates.addTemplates(expandX, expandY, paddingRadius, templates, this.context);
        } else if (picNum == 15) {
            FifteenPhotoTemplates.addTemplates(expandX, expandY, paddingRadius, templates, this.context);
        }
    }

    /**
     * Adds the two-photo set to templates in display order and returns the counter. The counter
     * advances once per inline template, jumps by 5 after the first folder block and by 4 after
     * the last. Most layers here pass paddingRadius as the first layer number, where the three-
     * and four-photo sets pass 10. g2_n_1, g2_n_2 and g2_n_3 keep 10.
     */
    private int addTwoPhotoTemplates(int expandX, int expandY, int paddingRadius, int gridIndex) {
        CollageLayer layer;
        List<CollageLayer> layers = new ArrayList<>();
        List<LibBMCollagePoint> points = new ArrayList<>();
        points.add(makePoint(0, 0));
        // Left and right halves split at x 1530, which carries x-tag 1 in both layers.
        points.add(cornerPoint(1530, 0, 1, 0));
        points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(cornerPoint(1530, 0, 1, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(cornerPoint(1530, COLLAGE_AREA_SIZE, 1, 0));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_2", BMWBImageRes.FitType.TITLE, "template/g2_2.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Top and bottom halves split at y 1530, tagged with y-tag 1.
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
        points.add(cornerPoint(0, 1530, 0, 1));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(cornerPoint(0, 1530, 0, 1));
        points.add(cornerPoint(COLLAGE_AREA_SIZE, 1530, 0, 1));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_1", BMWBImageRes.FitType.TITLE, "template/g2_1.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(243, 793));
        points.add(makePoint(1486, 793));
        points.add(makePoint(1486, 2223));
        points.add(makePoint(243, 2223));
        // A masked rectangle on the left and a 1434-unit square on the right that uses the shared
        // circle mask.
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_7/img2_7_1.png", context));
        points = rectPoints(1386, 2820, 794, 2228);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/mask_circle.png", context));
        templates.add(createTemplate("g2_7", BMWBImageRes.FitType.TITLE, "template/new/2/g2_7.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        // Two masked rectangles of different sizes, each with its own mask image from the g2_8
        // folder.
        points = rectPoints(178, 1589, 985, 2221);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_8/img2_8_1.png", context));
        points = rectPoints(1380, 2876, 817, 2253);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_8/img2_8_2.png", context));
        templates.add(createTemplate("g2_8", BMWBImageRes.FitType.TITLE, "template/new/2/g2_8.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        // A diagonal split from (2040, 0) down to (1020, 3060). The template is named g2_n_15 but
        // its icon is g2_5.png.
        points.add(cornerPoint(2040, 0, 1, 0));
        points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(cornerPoint(2040, 0, 1, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(cornerPoint(1020, COLLAGE_AREA_SIZE, 1, 0));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_15", BMWBImageRes.FitType.TITLE, "template/g2_5.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // The mirror diagonal, from (1020, 0) to (2040, 3060), with icon g2_6.png.
        points.add(makePoint(0, 0));
        points.add(cornerPoint(1020, 0, 1, 0));
        points.add(cornerPoint(2040, COLLAGE_AREA_SIZE, 1, 0));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(cornerPoint(1020, 0, 1, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(cornerPoint(2040, COLLAGE_AREA_SIZE, 1, 0));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_16", BMWBImageRes.FitType.TITLE, "template/g2_6.png", layers, paddingRadius, gridIndex++, expandY));

        templates.add(createFolderTemplate("g2_24", "template/2/3/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_28", "template/2/7/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_29", "template/2/8/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_30", "template/2/9/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_31", "template/2/10/", 2, 1, "2", expandY, paddingRadius));

        // Advances the counter past the five folder templates just added.
        gridIndex += 5;
        layers = new ArrayList<>();
        // Two masked rectangles, each with its own mask image. The left one is lower (896 to 2791)
        // and the right one higher (271 to 2165).
        points = rectPoints(479, 1472, 896, 2791);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_13/img2_13_1.png", context));
        points = rectPoints(1593, 2584, 271, 2165);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_13/img2_13_2.png", context));
        templates.add(createTemplate("g2_13", BMWBImageRes.FitType.TITLE, "template/new/2/g2_13.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        // The horizontal counterpart: the upper slot sits to the right and the lower slot to the
        // left.
        points = rectPoints(934, 2828, 474, 1567);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_14/img2_14_1.png", context));
        points = rectPoints(232, 2126, 1594, 2587);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_14/img2_14_2.png", context));
        templates.add(createTemplate("g2_14", BMWBImageRes.FitType.TITLE, "template/new/2/g2_14.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        // A sloped divider from (0, 1020) to (3060, 2040). Both of its ends carry y-tag 1.
        points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 1));
        points.add(cornerPoint(0, 1020, 0, 1));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(cornerPoint(0, 1020, 0, 1));
        points.add(cornerPoint(COLLAGE_AREA_SIZE, 2040, 0, 1));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_13", BMWBImageRes.FitType.TITLE, "template/g2_4.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        // The opposite slope, from (0, 2040) up to (3060, 1020).
        points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
        points.add(cornerPoint(0, 2040, 0, 1));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(cornerPoint(0, 2040, 0, 1));
        points.add(cornerPoint(COLLAGE_AREA_SIZE, 1020, 0, 1));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_14", BMWBImageRes.FitType.TITLE, "template/g2_3.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Two 1970 by 1230 rectangles, offset diagonally: the upper one starts at x 240 and the
        // lower one at x 830.
        points.add(makePoint(240, 200));
        points.add(makePoint(2210, 200));
        points.add(makePoint(2210, 1430));
        points.add(makePoint(240, 1430));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(830, 1630));
        points.add(makePoint(2800, 1630));
        points.add(makePoint(2800, 2860));
        points.add(makePoint(830, 2860));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_x", BMWBImageRes.FitType.TITLE, "template/Artboard2_1.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Two rectangles that both use the mask_heart1 image. The second, smaller one overlaps the
        // first's lower right corner.
        points.add(makePoint(108, 208));
        points.add(makePoint(2316, 208));
        points.add(makePoint(2316, 2127));
        points.add(makePoint(108, 2127));
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/mask_heart1.png", context));

        points = new ArrayList<>();
        points.add(makePoint(1682, 1723));
        points.add(makePoint(2950, 1723));
        points.add(makePoint(2950, 2869));
        points.add(makePoint(1682, 2869));
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/mask_heart1.png", context));
        templates.add(createTemplate("g2_n_7", BMWBImageRes.FitType.TITLE, "template/g2_n_7.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        // A full-square base plus an 847-unit square flagged as overlay with its frame hidden,
        // near the lower right corner.
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(1744, 1744));
        points.add(makePoint(2591, 1744));
        points.add(makePoint(2591, 2591));
        points.add(makePoint(1744, 2591));
        layer = new CollageLayer(points, paddingRadius, expandY, expandX);
        layer.setOverlay(true);
        layer.setFrameVisible(false);
        layers.add(layer);
        templates.add(createTemplate("g2_n_8", BMWBImageRes.FitType.TITLE, "template/g2_n_8.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        // A full-square base plus a rotated square overlay with a half-diagonal of 1190, the same
        // diamond as the first overlay in g3_n_4.
        points.add(makePoint(1530, 340));
        points.add(makePoint(2720, 1530));
        points.add(makePoint(1530, 2720));
        points.add(makePoint(340, 1530));
        layer = new CollageLayer(points, paddingRadius, expandY, expandX);
        layer.setOverlay(true);
        layer.setFrameVisible(false);
        layers.add(layer);
        templates.add(createTemplate("g2_n_9", BMWBImageRes.FitType.TITLE, "template/g2_n_9.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        // A triangle over the full-square base. Unlike the neighbouring layouts it is not flagged
        // as overlay and keeps its frame, but in renderPreview it still paints over the base.
        points.add(makePoint(398, 760));
        points.add(makePoint(2662, 760));
        points.add(makePoint(1530, 2720));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_10", BMWBImageRes.FitType.TITLE, "template/g2_n_10.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        // A full-square base with a hexagon overlay centred on x 1530, from y 284 to 2777.
        points.add(makePoint(450, 906));
        points.add(makePoint(1530, 284));
        points.add(makePoint(2610, 906));
        points.add(makePoint(2610, 2154));
        points.add(makePoint(1530, 2777));
        points.add(makePoint(450, 2154));
        layer = new CollageLayer(points, paddingRadius, expandY, expandX);
        layer.setOverlay(true);
        layer.setFrameVisible(false);
        layers.add(layer);
        templates.add(createTemplate("g2_n_11", BMWBImageRes.FitType.TITLE, "template/g2_n_11.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        // An eight-vertex outline over the full-square base, the same top outline as g3_n_6 joined
        // into one slot. It is not flagged as overlay.
        points.add(makePoint(386, 932));
        points.add(makePoint(926, 475));
        points.add(makePoint(1530, 776));
        points.add(makePoint(2133, 475));
        points.add(makePoint(2674, 932));
        points.add(makePoint(2674, 1740));
        points.add(makePoint(1530, 2756));
        points.add(makePoint(386, 1740));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_12", BMWBImageRes.FitType.TITLE, "template/g2_n_12.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Two slots whose tops and bottoms slope by 682 and 582 in opposite directions, meeting
        // along x 1530.
        points.add(makePoint(0, 682));
        points.add(makePoint(1530, 0));
        points.add(makePoint(1530, 2478));
        points.add(makePoint(0, 3060));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(1530, 0));
        points.add(makePoint(3060, 682));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(1530, 2478));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_n_6", BMWBImageRes.FitType.TITLE, "template/g2_n_6.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Two masked bands, 0 to 1872 and 1188 to 3060, overlapping by 684 units. The masks decide
        // where each photo shows.
        points.add(makePoint(0, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 1872));
        points.add(makePoint(0, 1872));
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_n_4/img1.png", context));

        points = new ArrayList<>();
        points.add(makePoint(0, 1188));
        points.add(makePoint(3060, 1188));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(0, 3060));
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_n_4/img2.png", context));
        templates.add(createTemplate("g2_n_4", BMWBImageRes.FitType.TITLE, "template/g2_n_4.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // The vertical counterpart of g2_n_4, with the same 684-unit overlap between x 1188 and
        // 1872.
        points.add(makePoint(0, 0));
        points.add(makePoint(1872, 0));
        points.add(makePoint(1872, 3060));
        points.add(makePoint(0, 3060));
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_n_5/1.png", context));

        points = new ArrayList<>();
        points.add(makePoint(1188, 0));
        points.add(makePoint(3060, 0));
        points.add(makePoint(3060, 3060));
        points.add(makePoint(1188, 3060));
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_n_5/2.png", context));
        templates.add(createTemplate("g2_n_5", BMWBImageRes.FitType.TITLE, "template/g2_n_5.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // The mirror of g2_n_x: the upper rectangle is on the right and the lower one on the left.
        points.add(makePoint(830, 200));
        points.add(makePoint(2800, 200));
        points.add(makePoint(2800, 1430));
        points.add(makePoint(830, 1430));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(240, 1630));
        points.add(makePoint(2210, 1630));
        points.add(makePoint(2210, 2860));
        points.add(makePoint(240, 2860));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_x_2", BMWBImageRes.FitType.TITLE, "template/Artboard2_2.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Two 1250 by 1980 columns offset vertically; the left one starts lower, at y 880.
        points.add(makePoint(170, 880));
        points.add(makePoint(1420, 880));
        points.add(makePoint(1420, 2860));
        points.add(makePoint(170, 2860));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(1610, 210));
        points.add(makePoint(2860, 210));
        points.add(makePoint(2860, 2190));
        points.add(makePoint(1610, 2190));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_x_3", BMWBImageRes.FitType.TITLE, "template/Artboard2_3.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // The same columns with the offset reversed: the right one starts lower, at y 940.
        points.add(makePoint(180, 210));
        points.add(makePoint(1430, 210));
        points.add(makePoint(1430, 2190));
        points.add(makePoint(180, 2190));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(1640, 940));
        points.add(makePoint(2890, 940));
        points.add(makePoint(2890, 2920));
        points.add(makePoint(1640, 2920));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_x_4", BMWBImageRes.FitType.TITLE, "template/Artboard2_4.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Two tall columns of equal height, 1220 and 1200 wide, from y 290 to 2810.
        points.add(makePoint(220, 290));
        points.add(makePoint(1440, 290));
        points.add(makePoint(1440, 2810));
        points.add(makePoint(220, 2810));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(1640, 290));
        points.add(makePoint(2840, 290));
        points.add(makePoint(2840, 2810));
        points.add(makePoint(1640, 2810));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_x_6", BMWBImageRes.FitType.TITLE, "template/Artboard2_6.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // Two full-width bands, each 1250 tall, with a gap of 190 between them.
        points.add(makePoint(260, 180));
        points.add(makePoint(2800, 180));
        points.add(makePoint(2800, 1430));
        points.add(makePoint(260, 1430));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(260, 1620));
        points.add(makePoint(2800, 1620));
        points.add(makePoint(2800, 2870));
        points.add(makePoint(260, 2870));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_x_10", BMWBImageRes.FitType.TITLE, "template/Artboard2_10.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // The boundary between the two slots alternates between y 1310 and y 1747 in steps of
        // about 437. Some vertices are made with makeCurvePoint(…, true) and get point type 1. The
        // two layers flag different vertices along the same boundary.
        points.add(makePoint(0, 0));
        points.add(makePoint(0, 1310));
        points.add(makeCurvePoint(437, 1747, true));
        points.add(makeCurvePoint(874, 1310, true));
        points.add(makePoint(1310, 1747));
        points.add(makePoint(1747, 1310));
        points.add(makePoint(2184, 1747));
        points.add(makeCurvePoint(2620, 1310, true));
        points.add(makeCurvePoint(3060, 1747, true));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        layers.add(new CollageLayer(points, 10, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        points.add(makeCurvePoint(0, 1310, true));
        points.add(makeCurvePoint(437, 1747, true));
        points.add(makePoint(874, 1310));
        points.add(makePoint(1310, 1747));
        points.add(makePoint(1747, 1310));
        points.add(makeCurvePoint(2184, 1747, true));
        points.add(makeCurvePoint(2620, 1310, true));
        points.add(makePoint(COLLAGE_AREA_SIZE, 1747));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, 10, expandY, expandX));
        templates.add(createTemplate("g2_n_1", BMWBImageRes.FitType.TITLE, "template/g2_n_1.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // COLLAGE_AREA_SIZE / 4 is 765 by integer division, / 2 is 1530, and / 4 * 3 is 2295. The
        // boundary steps from (765, 3060) through (1530, 1530) to (3060, 765).
        points.add(makePoint(0, 0));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE / 4, COLLAGE_AREA_SIZE, true));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE / 4, COLLAGE_AREA_SIZE / 4 * 3, true));
        points.add(makePoint(COLLAGE_AREA_SIZE / 2, COLLAGE_AREA_SIZE / 4 * 3));
        points.add(makePoint(COLLAGE_AREA_SIZE / 2, COLLAGE_AREA_SIZE / 2));
        points.add(makePoint(COLLAGE_AREA_SIZE / 4 * 3, COLLAGE_AREA_SIZE / 2));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE / 4 * 3, COLLAGE_AREA_SIZE / 4, true));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE / 4, true));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        layers.add(new CollageLayer(points, 10, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(COLLAGE_AREA_SIZE / 4, COLLAGE_AREA_SIZE));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE / 4, COLLAGE_AREA_SIZE / 4 * 3, true));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE / 2, COLLAGE_AREA_SIZE / 4 * 3, true));
        points.add(makePoint(COLLAGE_AREA_SIZE / 2, COLLAGE_AREA_SIZE / 2));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE / 4 * 3, COLLAGE_AREA_SIZE / 2, true));
        points.add(makeCurvePoint(COLLAGE_AREA_SIZE / 4 * 3, COLLAGE_AREA_SIZE / 4, true));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE / 4));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, 10, expandY, expandX));
        templates.add(createTemplate("g2_n_2", BMWBImageRes.FitType.TITLE, "template/g2_n_2.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // The staircase is written on the 1024 grid. 256, 512, 768 and 1024 scale to 765, 1530,
        // 2295 and 3060, so the steps land on the same quarter lines as g2_n_2.
        points.add(scaledPoint(0, 0));
        points.add(scaledPoint(1024, 0));
        points.add(scaledPoint(1024, 1024));
        points.add(scaledCurvePoint(768, 1024, true));
        points.add(scaledCurvePoint(768, 768, true));
        points.add(scaledPoint(512, 768));
        points.add(scaledPoint(512, 512));
        points.add(scaledPoint(256, 512));
        points.add(scaledCurvePoint(256, 256, true));
        points.add(scaledCurvePoint(0, 256, true));
        layers.add(new CollageLayer(points, 10, expandY, expandX));

        points = new ArrayList<>();
        points.add(scaledPoint(0, 256));
        points.add(scaledCurvePoint(256, 256, true));
        points.add(scaledCurvePoint(256, 512, true));
        points.add(scaledPoint(512, 512));
        points.add(scaledCurvePoint(512, 768, true));
        points.add(scaledCurvePoint(768, 768, true));
        points.add(scaledPoint(768, 1024));
        points.add(scaledPoint(0, 1024));
        layers.add(new CollageLayer(points, 10, expandY, expandX));
        templates.add(createTemplate("g2_n_3", BMWBImageRes.FitType.TITLE, "template/g2_n_3.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        // Two masked slots that overlap between y 1365 and 1725, each with its own mask image.
        points = rectPoints(60, 3001, 61, 1725);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_9/img2_9_1.png", context));

        points = rectPoints(60, 2998, 1365, 3007);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_9/img2_9_2.png", context));
        templates.add(createTemplate("g2_9", BMWBImageRes.FitType.TITLE, "template/new/2/g2_9.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        // The vertical counterpart: slots overlap between x 1346 and 1691.
        points = rectPoints(59, 1691, 59, 2998);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_10/img2_10_1.png", context));

        points = rectPoints(1346, 3007, 60, 2999);
        layers.add(new CollageLayer(points, 0, expandY, expandY, "template/mask/2/g2_10/img2_10_2.png", context));
        templates.add(createTemplate("g2_10", BMWBImageRes.FitType.TITLE, "template/new/2/g2_10.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        // A full-square base with a 917-unit overlay square from 582 to 1499 on both axes, in the
        // upper left area.
        points = rectPoints(582, 1499, 582, 1499);
        layer = new CollageLayer(points, paddingRadius, expandY, expandX);
        layer.setOverlay(true);
        layer.setFrameVisible(false);
        layers.add(layer);
        templates.add(createTemplate("g2_18", BMWBImageRes.FitType.TITLE, "template/new/2/g2_18.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        // A 1145-unit overlay square from 957 to 2102, centred at 1529.5 on both axes.
        points = rectPoints(957, 2102, 957, 2102);
        layer = new CollageLayer(points, paddingRadius, expandY, expandX);
        layer.setOverlay(true);
        layer.setFrameVisible(false);
        layers.add(layer);
        templates.add(createTemplate("g2_19", BMWBImageRes.FitType.TITLE, "template/new/2/g2_19.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        // The top-left quadrant plus a six-vertex L shape covering the other three quadrants. The
        // two share the corner (1530, 1530).
        points = rectPoints(0, 1530, 0, 1530);
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = new ArrayList<>();
        points.add(makePoint(1530, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, 1530));
        points.add(makePoint(1530, 1530));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_20", BMWBImageRes.FitType.TITLE, "template/new/2/g2_20.png", layers, paddingRadius, gridIndex++, expandY));

        layers = new ArrayList<>();
        points = new ArrayList<>();
        // The reverse of g2_20: the L shape leaves out the bottom-right quadrant, which is the
        // second slot.
        points.add(makePoint(0, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 0));
        points.add(makePoint(COLLAGE_AREA_SIZE, 1530));
        points.add(makePoint(1530, 1530));
        points.add(makePoint(1530, COLLAGE_AREA_SIZE));
        points.add(makePoint(0, COLLAGE_AREA_SIZE));
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));

        points = rectPoints(1530, 3060, 1530, 3060);
        layers.add(new CollageLayer(points, paddingRadius, expandY, expandX));
        templates.add(createTemplate("g2_21", BMWBImageRes.FitType.TITLE, "template/new/2/g2_21.png", layers, paddingRadius, gridIndex++, expandY));

        // The last two-photo folder templates. Their folder numbers skip 3, which was used by
        // g2_24 earlier.
        templates.add(createFolderTemplate("g2_22", "template/2/1/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_23", "template/2/2/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_25", "template/2/4/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_26", "template/2/5/", 2, 1, "2", expandY, paddingRadius));
        templates.add(createFolderTemplate("g2_27", "template/2/6/", 2, 1, "2", expandY, paddingRadius));

        // Advances the counter past the five folder templates just added, then returns it.
        gridIndex += 4;
        return gridIndex;
    }

    // coordinates on a 1024 grid, scaled up to the 3060 collage area
    protected LibBMCollagePoint scaledPoint(int x, int y) {
        LibBMCollagePoint point = new LibBMCollagePoint();

        // The factor 2.9882812 is 3060 / 1024, so 1024 maps to 3060 and 512 to 1530. The +0.5
        // before the int cast rounds a non-negative product to the nearest integer instead of
        // truncating a value that falls just below a whole number.
        point.setPoint(new Point((int) (x * 2.9882812f + 0.5f), (int) (y * 2.9882812f + 0.5f)));

        return point;
    }

    /**
     * The * 1f and + 0.5f keep the same form as scaledPoint. For non-negative integers it returns
     * them unchanged: 1530 becomes 1530.5 and truncates back to 1530. A negative value moves one
     * step toward zero, so -3 gives -2. The point type and tags stay at LibBMCollagePoint's
     * defaults.
     */
    protected LibBMCollagePoint makePoint(int x, int y) {
        LibBMCollagePoint point = new LibBMCollagePoint();

        point.setPoint(new Point((int) (x * 1f + 0.5f), (int) (y * 1f + 0.5f)));
        return point;
    }

    /**
     * Same scaling as scaledPoint. When isCurve is true the point type is set to 1; when false the
     * type is left untouched, so the call then yields what scaledPoint would.
     */
    protected LibBMCollagePoint scaledCurvePoint(int x, int y, boolean isCurve) {
        LibBMCollagePoint point = new LibBMCollagePoint();
        Point pt = new Point((int) (x * 2.9882812f + 0.5f), (int) (y * 2.9882812f + 0.5f));
        if (isCurve) {
            point.setPointType(1);
        }
        point.setPoint(pt);
        return point;
    }

    /**
     * The unscaled counterpart of scaledCurvePoint: coordinates pass through makePoint's rounding
     * form and type 1 is set only when isCurve is true.
     */
    protected LibBMCollagePoint makeCurvePoint(int x, int y, boolean isCurve) {
        LibBMCollagePoint point = new LibBMCollagePoint();
        Point pt = new Point((int) (x * 1f + 0.5f), (int) (y * 1f + 0.5f));
        if (isCurve) {
            point.setPointType(1);
        }
        point.setPoint(pt);
        return point;
    }

    /**
     * Stores the coordinates exactly, with no rounding form. The two tags go to setXLineIndex and
     * setYLineIndex. In the layouts above, every point on one interior divider carries the same
     * tag, and a coordinate on the outer edge uses 0. Editing a divider point in one slot without
     * its copy in the neighbouring slot leaves the two out of step.
     */
    protected LibBMCollagePoint cornerPoint(int x, int y, int horizontal, int vertical) {
        LibBMCollagePoint point = new LibBMCollagePoint();
        Point pt = new Point(x, y);
        point.setPoint(pt);
        point.setXLineIndex(horizontal);
        point.setYLineIndex(vertical);
        return point;
    }

    /**
     * The argument order is left, right, top, bottom, not x, y, width, height. rectPoints(68,
     * 2992, 68, 1613) gives (68, 68), (2992, 68), (2992, 1613), (68, 1613). With left below right
     * and top below bottom, the corners run clockwise on screen.
     */
    protected List<LibBMCollagePoint> rectPoints(int left, int right, int top, int bottom) {
        List<LibBMCollagePoint> points = new ArrayList<>();
        points.add(makePoint(left, top));
        points.add(makePoint(right, top));
        points.add(makePoint(right, bottom));
        points.add(makePoint(left, bottom));
        return points;
    }

    /**
     * The arguments are mapped by position, not by their names. The value in borderWidth becomes
     * the round radius, and borderHeight sets the outer, inner and overall frame widths. title
     * becomes the name, and assetName serves as both icon file and image, each with
     * LocationType.ASSERT. The layer list is stored as passed, so each template needs its own
     * list.
     */
    protected CollageTemplateRes createTemplate(String title, BMWBImageRes.FitType fit, String assetName, List<CollageLayer> layers, int borderWidth, int index, int borderHeight) {
        CollageTemplateRes template = new CollageTemplateRes();
        template.setName(title);
        template.setIconFileName(assetName);
        template.setIconType(BMWBRes.LocationType.ASSERT);
        template.setOuterFrameWidth(borderHeight);
        template.setInnerFrameWidth(borderHeight);
        template.setLayers(layers);
        template.setRoundRadius(borderWidth);
        template.setFrameWidth(borderHeight);
        template.setImage(assetName);
        template.setImageLocation(BMWBRes.LocationType.ASSERT);
        template.setImageFitType(fit);
        return template;
    }

    /**
     * Package-visible. It builds a template described by an asset folder. location must end with a
     * slash, because icon.png and TemplateInfo.xml are appended directly: "template/3/2/" gives
     * "template/3/2/icon.png". iconType sets the photo count, borderWidth sets the three frame
     * widths and borderHeight the round radius. Unlike createTemplate it sets the context and
     * neither layers nor image.
     */
    CollageTemplateRes createFolderTemplate(String title, String location, int iconType, int colspan, String imagePath, int borderWidth, int borderHeight) {
        CollageTemplateRes template = new CollageTemplateRes();
        template.setContext(context);
        template.setName(title);
        template.setTemplatePath(location);
        template.setIconType(BMWBRes.LocationType.ASSERT);
        template.setPhotoCount(iconType);
        template.setIconFileName(location + "icon.png");
        template.setTemplateInfoFile(location + "TemplateInfo.xml");
        template.setFileLocation(BMFileLocation.ASSERT);
        template.setOuterFrameWidth(borderWidth);
        template.setInnerFrameWidth(borderWidth);
        template.setRoundRadius(borderHeight);
        template.setFrameWidth(borderWidth);
        return template;
    }

    /**
     * Paints each layer into a new 200 by 200 ARGB_8888 bitmap on white, filled with the photo at
     * the same index, and returns it. photos needs at least as many entries as the template has
     * layers, or photos.get throws; extra photos are ignored. Layers are painted in list order, so
     * later ones cover earlier ones. No instance state is read.
     */
    public static Bitmap renderPreview(Context context, CollageTemplateRes template, List<Bitmap> photos) {
        Paint paint = new Paint();
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);

        // Filtering and anti-aliasing apply only to this paint, which places each finished slot on
        // the preview. The temporary paints use neither.
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas.drawColor(Color.WHITE);
        for (int ix = 0; ix < template.getLayers().size(); ix++) {
            int w, h;
            CollageLayer layer = template.getLayers().get(ix);
            // The bounds are taken at scale 1 and treated as 3060-space coordinates, which
            // scaleRect shrinks to the 200-pixel preview. A right-half layer from (1530, 0) to
            // (3060, 3060) becomes (100, 0) to (200, 200), with w 100 and h 200.
            Rect r = layer.getScaledBounds(1.0f);
            Rect rect = scaleRect(200, r);
            w = rect.right - rect.left;
            h = rect.bottom - rect.top;

            Bitmap src = photos.get(ix);
            Rect srcRect = new Rect();
            int width = src.getWidth();
            int height = src.getHeight();
            // crop the centre of the photo to the layer's aspect ratio
            float ratio = w * 1.0f / h;
            // If the slot is wider than the photo, the full photo width is kept and the height is
            // cut. A 400 by 400 photo in a 100 by 50 slot (ratio 2) gives cropHeight 200, top 100
            // and rows 100 to 300.
            if (ratio > width * 1.0f / height) {
                int cropHeight = (int) (width / ratio);
                srcRect.left = 0;
                srcRect.top = (int) ((height - cropHeight) / 2.0f);
                srcRect.right = width;
                srcRect.bottom = srcRect.top + cropHeight;
            } else {
                // Otherwise the full height is kept. A 400 by 400 photo in a 100 by 200 slot
                // (ratio 0.5) gives cropWidth 200 and columns 100 to 300. A slot whose scaled
                // width or height rounds to 0 makes Bitmap.createBitmap below throw
                // IllegalArgumentException.
                int cropWidth = (int) (height * ratio);
                srcRect.left = (int) ((width - cropWidth) / 2.0f);
                srcRect.top = 0;
                srcRect.right = srcRect.left + cropWidth;
                srcRect.bottom = height;
            }

            // 200 / 3060, about 0.0654, is the same factor that scaleRect uses, so the path is
            // scaled to match the slot size in the preview.
            float s = 200 * 1.0f / 3060;
            // With a mask, the mask image is stretched to the slot size and the photo is then
            // drawn with SRC_IN. That mode keeps the photo only where the mask has alpha, scaled
            // by that alpha.
            Bitmap maskBitmap = layer.getMaskBitmap(context);
            if (maskBitmap != null) {
                Bitmap tempBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas tempCan = new Canvas(tempBitmap);
                Paint tempPaint = new Paint();
                Rect destRect = new Rect(0, 0, w, h);
                // The mask must be drawn before the xfermode is set. Drawn with SRC_IN into the
                // empty bitmap, it would leave nothing for the photo to keep.
                tempCan.drawBitmap(maskBitmap, null, destRect, tempPaint);
                tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                tempCan.drawBitmap(src, srcRect, destRect, tempPaint);
                // rect has the same width and height as tempBitmap, so this places the slot
                // without resizing it.
                canvas.drawBitmap(tempBitmap, null, rect, paint);
            } else {
                Bitmap tempBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas tempCan = new Canvas(tempBitmap);
                Paint tempPaint = new Paint();
                // The colour only supplies coverage. SRC_IN keeps the photo's colour and takes
                // alpha from the path, so any opaque colour gives the same result.
                tempPaint.setColor(Color.GREEN);
                Rect destRect = new Rect(0, 0, w, h);
                // The path is scaled by s on both axes and is given the layer's unscaled left and
                // top from r. The photo is then clipped to it with SRC_IN.
                tempCan.drawPath(layer.getScaledPath(s, s, r.left, r.top, 1.0f), tempPaint);
                tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                tempCan.drawBitmap(src, srcRect, destRect, tempPaint);
                canvas.drawBitmap(tempBitmap, null, rect, paint);
            }
        }
        return picture;
    }

    private static Rect scaleRect(int size, Rect rect) {
        // Left, top, width and height are rounded separately, then right and bottom are built from
        // them so the rounded size is kept. For size 200, (1530, 0, 3060, 3060) gives x 100, y 0,
        // w 100, h 200. The +0.5 rounds non-negative values to the nearest integer, absorbing
        // float error such as 99.99999.
        float ratio = size / 3060f;
        Rect newRect = new Rect();
        int x = (int) (rect.left * ratio + 0.5f);
        int y = (int) (rect.top * ratio + 0.5f);
        int w = (int) ((rect.right - rect.left) * ratio + 0.5f);
        int h = (int) ((rect.bottom - rect.top) * ratio + 0.5f);

        newRect.left = x;
        newRect.top = y;
        newRect.right = x + w;
        newRect.bottom = y + h;
        return newRect;
    }
}
