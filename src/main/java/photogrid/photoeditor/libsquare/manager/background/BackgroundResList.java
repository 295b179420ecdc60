/*
 * Builds a fixed, ordered list of background resources for a type code and serves it by index
 * through ResManager. Type 0 gives 28 solid colours labelled C1 to C28. Type 1 gives white and
 * black, labelled C1 and C2, then an image entry labelled "Color", then 29 image backgrounds
 * labelled P1 to P29, all read from assets. Any other type gives an empty list. Labels come from
 * each entry's tag, not from its name.
 */
package photogrid.photoeditor.libsquare.manager.background;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.ColorBackgroundRes;
import org.galmerix.lib.resource.manager.ResManager;
import org.syneno.libsquare.R;

/**
 * The list is filled once in the constructor and never changed afterwards, so getCount and getRes
 * stay stable for the object's lifetime.
 */
public class BackgroundResList implements ResManager {

    private Context context;

    private List<BMWBRes> items = new ArrayList<BMWBRes>();

    public BackgroundResList(Context context, int type) {
        this.context = context;
        items.clear();
        // Tags run 2 to 29 without a gap while names skip one, so bg_fresh27, with tag 27, is
        // labelled C26, and the last entry is C28.
        if (type == 0) {
            items.add(createColorRes("bg_fresh1", R.color.libsquare_bg_fresh1, 2));
            items.add(createColorRes("bg_fresh2", R.color.libsquare_bg_fresh2, 3));
            items.add(createColorRes("bg_fresh3", R.color.libsquare_bg_fresh3, 4));
            items.add(createColorRes("bg_fresh4", R.color.libsquare_bg_fresh4, 5));
            items.add(createColorRes("bg_fresh5", R.color.libsquare_bg_fresh5, 6));
            items.add(createColorRes("bg_fresh6", R.color.libsquare_bg_fresh6, 7));
            items.add(createColorRes("bg_fresh7", R.color.libsquare_bg_fresh7, 8));
            items.add(createColorRes("bg_fresh8", R.color.libsquare_bg_fresh8, 9));
            items.add(createColorRes("bg_fresh9", R.color.libsquare_bg_fresh9, 10));
            items.add(createColorRes("bg_fresh10", R.color.libsquare_bg_fresh10, 11));
            items.add(createColorRes("bg_fresh11", R.color.libsquare_bg_fresh11, 12));
            items.add(createColorRes("bg_fresh12", R.color.libsquare_bg_fresh12, 13));
            items.add(createColorRes("bg_fresh13", R.color.libsquare_bg_fresh13, 14));
            items.add(createColorRes("bg_fresh14", R.color.libsquare_bg_fresh14, 15));
            items.add(createColorRes("bg_fresh15", R.color.libsquare_bg_fresh15, 16));
            items.add(createColorRes("bg_fresh16", R.color.libsquare_bg_fresh16, 17));
            items.add(createColorRes("bg_fresh17", R.color.libsquare_bg_fresh17, 18));
            items.add(createColorRes("bg_fresh18", R.color.libsquare_bg_fresh18, 19));
            items.add(createColorRes("bg_fresh19", R.color.libsquare_bg_fresh19, 20));
            items.add(createColorRes("bg_fresh20", R.color.libsquare_bg_fresh20, 21));
            items.add(createColorRes("bg_fresh21", R.color.libsquare_bg_fresh21, 22));
            items.add(createColorRes("bg_fresh22", R.color.libsquare_bg_fresh22, 23));
            items.add(createColorRes("bg_fresh23", R.color.libsquare_bg_fresh23, 24));
            items.add(createColorRes("bg_fresh24", R.color.libsquare_bg_fresh24, 25));
            items.add(createColorRes("bg_fresh25", R.color.libsquare_bg_fresh25, 26));
            items.add(createColorRes("bg_fresh27", R.color.libsquare_bg_fresh27, 27));
            items.add(createColorRes("bg_fresh28", R.color.libsquare_bg_fresh28, 28));
            items.add(createColorRes("bg_fresh29", R.color.libsquare_bg_fresh29, 29));
        } else if (type == 1) {
            // Tags 2 and 3 label these colours C1 and C2.
            items.add(createColorRes("bg_fresh0", R.color.white, 2));
            items.add(createColorRes("bg_fresh30", R.color.black, 3));
            // Tag -1 picks the "Color" label rather than a P number. Its icon and full image are
            // the same asset file.
            items.add(createImageRes("basic_color", BMWBImageRes.FitType.TITLE, "common_bg/color_icon.png", "common_bg/color_icon.png", -1));
            // Every image entry shares the name "basic_01", so entries here can only be told apart
            // by position or label. Each passes an icon asset and a full-size asset, and the label
            // is P plus tag plus one, from P1 at tag 0 to P29 at tag 28.
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_61_i.png", "common_bg/basic/basic_61.jpg", 0));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_62_i.png", "common_bg/basic/basic_62.jpg", 1));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_7_i.png", "common_bg/basic/basic_7.jpg", 2));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_70_i.png", "common_bg/basic/basic_70.jpg", 3));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_71_i.png", "common_bg/basic/basic_71.jpg", 4));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_16_i.png", "common_bg/basic/basic_16.jpg", 5));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_33_i.png", "common_bg/basic/basic_33.jpg", 6));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_32_i.png", "common_bg/basic/basic_32.jpg", 7));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_50_i.png", "common_bg/basic/basic_50.jpg", 8));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_51_i.png", "common_bg/basic/basic_51.jpg", 9));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_52_i.png", "common_bg/basic/basic_52.jpg", 10));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_53_i.png", "common_bg/basic/basic_53.jpg", 11));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.TITLE, "common_bg/basic/basic_60_i.png", "common_bg/basic/basic_60.jpg", 12));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_20_i.png", "common_bg/basic/basic_20.jpg", 13));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_21_i.png", "common_bg/basic/basic_21.jpg", 14));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_22_i.png", "common_bg/basic/basic_22.jpg", 15));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_23_i.png", "common_bg/basic/basic_23.jpg", 16));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_24_i.png", "common_bg/basic/basic_24.jpg", 17));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_25_i.png", "common_bg/basic/basic_25.jpg", 18));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_26_i.png", "common_bg/basic/basic_26.jpg", 19));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_31_i.png", "common_bg/basic/basic_31.jpg", 20));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_40_i.png", "common_bg/basic/basic_40.jpg", 21));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_41_i.png", "common_bg/basic/basic_41.jpg", 22));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_42_i.png", "common_bg/basic/basic_42.jpg", 23));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_43_i.png", "common_bg/basic/basic_43.jpg", 24));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_44_i.png", "common_bg/basic/basic_44.jpg", 25));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_45_i.png", "common_bg/basic/basic_45.jpg", 26));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_46_i.png", "common_bg/basic/basic_46.jpg", 27));
            items.add(createImageRes("basic_01", BMWBImageRes.FitType.SCALE, "common_bg/basic/basic_30_i.png", "common_bg/basic/basic_30.jpg", 28));
        }
    }

    /**
     * Both icon and image are marked as asset locations, so CacheImageRes hands their loading to
     * its parent class rather than to its file-path decoder. The label is white on the
     * new_text_bg_color background.
     */
    protected CacheImageRes createImageRes(String name, BMWBImageRes.FitType fitType, String iconFilename, String filename, int tag) {
        CacheImageRes res = new CacheImageRes();
        res.setContext(context);
        res.setName(name);
        res.setIconFileName(iconFilename);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setImageFileName(filename);
        res.setImageType(BMWBRes.LocationType.ASSERT);
        res.setFitType(fitType);

        // Tag -1 is the only special value. Any other tag t becomes "P" + (t + 1), so tag 5 gives
        // "P6".
        if (tag == -1) {
            String t = "Color";
            res.setShowText(t);
        } else {
            String t = "P" + (tag + 1);
            res.setShowText(t);
        }
        res.setIsShowText(true);
        res.setTextColor(Color.WHITE);
        res.setTextBgColor(context.getResources().getColor(R.color.new_text_bg_color));
        return res;
    }

    /**
     * Read by BackgroundAdapter.loadItems to bound its copy loop.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * rgb is a color resource id, resolved to its color value before setColor.
     */
    protected ColorBackgroundRes createColorRes(String name, int rgb, int tag) {
        // The label is "C" + (tag - 1), so tag 2 gives "C1". The label is white on the
        // new_text_bg_color background, as for image entries.
        ColorBackgroundRes res = new ColorBackgroundRes();
        res.setContext(context);
        res.setName(name);
        res.setColor(context.getResources().getColor(rgb));
        String t = "C" + (tag - 1);
        res.setShowText(t);
        res.setIsShowText(true);
        res.setTextColor(Color.WHITE);
        res.setTextBgColor(context.getResources().getColor(R.color.new_text_bg_color));
        return res;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    @Override
    public BMWBRes getRes(int position) {
        return items.get(position);
    }
}
