/*
 * Builds the fixed list of entries for a gradient picker. The list starts with one entry that
 * shows the same asset image as icon and full image and is marked selected, followed by thirty
 * color gradients. Each entry is passed to BackgroundCatalog.assignId right after it is made, in
 * list order. createGradient reads two color resources through the application context.
 * orientationToIndex turns GradientManager's orientation enum into the 0 to 7 index that
 * GradientBackground.createDrawable expects. The application context must therefore be available
 * before createGradients runs.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

import java.util.ArrayList;
import java.util.List;

import photogrid.photoeditor.libsquare.manager.GradientManager;

public class GradientBackgrounds {

    /**
     * Each call builds 31 new objects in a new list and calls assignId again for every one of
     * them.
     */
    public static List<GradientBackground> createGradients() {
        List<GradientBackground> backgrounds = new ArrayList<>();

        // In an ImageView both load methods show the asset. On other views this entry has no
        // colors set, so createDrawable draws its default transparent pair.
        GradientBackground first = new GradientBackground();
        BackgroundCatalog.assignId(first);
        // Only this entry gets setSelected(true), so it is the one marked as chosen when the list
        // is first shown.
        first.setSelected(true);
        first.setUrls("file:///android_asset/common_bg/headerGroupicon/bg_select_gradient.png", "file:///android_asset/common_bg/headerGroupicon/bg_select_gradient.png");
        backgrounds.add(first);

        // Arguments after the name are the start color resource, end color resource, orientation
        // and gradient type; this one is a linear gradient running left to right.
        GradientBackground g1 = createGradient("gradient1", 2131099926, 2131099927, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g1);
        backgrounds.add(g1);

        GradientBackground g2 = createGradient("gradient2", 2131099948, 2131099949, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g2);
        backgrounds.add(g2);

        // Here, as in g5, g8, g10, g13 and g15, the higher resource id comes first. The argument
        // order, not the id order, decides which color the gradient starts with, because
        // createGradient puts the first one in colors[0].
        GradientBackground g3 = createGradient("gradient3", 2131099953, 2131099952, GradientManager.OrientationType.TR_BL, 0);
        BackgroundCatalog.assignId(g3);
        backgrounds.add(g3);

        GradientBackground g4 = createGradient("gradient4", 2131099954, 2131099955, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g4);
        backgrounds.add(g4);

        GradientBackground g5 = createGradient("gradient5", 2131099957, 2131099956, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g5);
        backgrounds.add(g5);

        GradientBackground g6 = createGradient("gradient6", 2131099958, 2131099959, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g6);
        backgrounds.add(g6);

        GradientBackground g7 = createGradient("gradient7", 2131099960, 2131099961, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g7);
        backgrounds.add(g7);

        GradientBackground g8 = createGradient("gradient8", 2131099963, 2131099962, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g8);
        backgrounds.add(g8);

        GradientBackground g9 = createGradient("gradient9", 2131099964, 2131099965, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g9);
        backgrounds.add(g9);

        GradientBackground g10 = createGradient("gradient10", 2131099907, 2131099906, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g10);
        backgrounds.add(g10);

        GradientBackground g11 = createGradient("gradient11", 2131099908, 2131099909, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g11);
        backgrounds.add(g11);

        GradientBackground g12 = createGradient("gradient12", 2131099910, 2131099911, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g12);
        backgrounds.add(g12);

        GradientBackground g13 = createGradient("gradient13", 2131099913, 2131099912, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g13);
        backgrounds.add(g13);

        GradientBackground g14 = createGradient("gradient14", 2131099914, 2131099915, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g14);
        backgrounds.add(g14);

        // g15 is the only entry with gradient type 1, which GradientDrawable treats as
        // RADIAL_GRADIENT; every other entry passes 0 for a linear gradient.
        GradientBackground g15 = createGradient("gradient15", 2131099917, 2131099916, GradientManager.OrientationType.TR_BL, 1);
        BackgroundCatalog.assignId(g15);
        backgrounds.add(g15);

        GradientBackground g16 = createGradient("gradient16", 2131099918, 2131099919, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g16);
        backgrounds.add(g16);

        GradientBackground g17 = createGradient("gradient17", 2131099920, 2131099921, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g17);
        backgrounds.add(g17);

        GradientBackground g18 = createGradient("gradient18", 2131099922, 2131099923, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g18);
        backgrounds.add(g18);

        GradientBackground g19 = createGradient("gradient19", 2131099924, 2131099925, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g19);
        backgrounds.add(g19);

        GradientBackground g20 = createGradient("gradient20", 2131099928, 2131099929, GradientManager.OrientationType.TR_BL, 0);
        BackgroundCatalog.assignId(g20);
        backgrounds.add(g20);

        GradientBackground g21 = createGradient("gradient21", 2131099930, 2131099931, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g21);
        backgrounds.add(g21);

        GradientBackground g22 = createGradient("gradient22", 2131099932, 2131099933, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g22);
        backgrounds.add(g22);

        GradientBackground g23 = createGradient("gradient23", 2131099934, 2131099935, GradientManager.OrientationType.TR_BL, 0);
        BackgroundCatalog.assignId(g23);
        backgrounds.add(g23);

        GradientBackground g24 = createGradient("gradient24", 2131099936, 2131099937, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g24);
        backgrounds.add(g24);

        GradientBackground g25 = createGradient("gradient25", 2131099938, 2131099939, GradientManager.OrientationType.TR_BL, 0);
        BackgroundCatalog.assignId(g25);
        backgrounds.add(g25);

        GradientBackground g26 = createGradient("gradient26", 2131099940, 2131099941, GradientManager.OrientationType.TR_BL, 0);
        BackgroundCatalog.assignId(g26);
        backgrounds.add(g26);

        GradientBackground g27 = createGradient("gradient27", 2131099942, 2131099943, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g27);
        backgrounds.add(g27);

        GradientBackground g28 = createGradient("gradient28", 2131099944, 2131099945, GradientManager.OrientationType.TL_BR, 0);
        BackgroundCatalog.assignId(g28);
        backgrounds.add(g28);

        GradientBackground g29 = createGradient("gradient29", 2131099946, 2131099947, GradientManager.OrientationType.LEFT_RIGHT, 0);
        BackgroundCatalog.assignId(g29);
        backgrounds.add(g29);

        // The last entry; the list order set here is also the order in which assignId is called.
        GradientBackground g30 = createGradient("gradient30", 2131099950, 2131099951, GradientManager.OrientationType.TOP_BOTTOM, 0);
        BackgroundCatalog.assignId(g30);
        backgrounds.add(g30);

        return backgrounds;
    }

    /**
     * Trace for TL_BR: orientationToIndex returns 2, and createDrawable's case 2 turns that back
     * into GradientDrawable.Orientation.TL_BR, so the enum name and the drawn direction agree.
     */
    protected static GradientBackground createGradient(String url, int startColorRes, int endColorRes, GradientManager.OrientationType type, int gradientType) {

        // A new array for each gradient matters because GradientBackground keeps the array
        // reference, and a shared array would make entries change together.
        int[] colors = new int[2];
        // Start
        colors[0] = PhotoCollageApplication.getAppContext().getResources().getColor(startColorRes);
        // End
        colors[1] = PhotoCollageApplication.getAppContext().getResources().getColor(endColorRes);

        GradientBackground gradient = new GradientBackground();
        gradient.setColors(colors);
        gradient.setOrientation(orientationToIndex(type));
        gradient.setShape(orientationToIndex(type));
        // 0 and 1 are the only values createGradients passes here.
        gradient.setGradientType(gradientType);
        return gradient;
    }

    /**
     * Must mirror the switch in GradientBackground.createDrawable case for case; if the two orders
     * differ, an entry draws in another direction. Example: BL_TR returns 4, and case 4 there
     * gives BL_TR again. A null or unmatched type fails every comparison and returns 0, which
     * createDrawable draws as TR_BL.
     */
    private static int orientationToIndex(GradientManager.OrientationType type) {
        if (type == GradientManager.OrientationType.TR_BL) {
            return 0;
        } else if (type == GradientManager.OrientationType.TOP_BOTTOM) {
            return 1;
        } else if (type == GradientManager.OrientationType.TL_BR) {
            return 2;
        } else if (type == GradientManager.OrientationType.LEFT_RIGHT) {
            return 3;
        } else if (type == GradientManager.OrientationType.BL_TR) {
            return 4;
        } else if (type == GradientManager.OrientationType.BOTTOM_TOP) {
            return 5;
        } else if (type == GradientManager.OrientationType.BR_TL) {
            return 6;
        } else if (type == GradientManager.OrientationType.RIGHT_LEFT) {
            return 7;
        }
        return 0;
    }
}
