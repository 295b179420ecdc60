/*
 * Supplies the fixed, ordered set of background gradients for the picker. The constructor builds
 * every entry at once through createGradient. createGradient resolves two color resources into a
 * two-element color array, records the orientation both as current and as default, and sets a
 * gradient type. getCount and getItem serve ResManager lookups, while getGradients hands out the
 * live list itself, so any holder of that list sees and causes the same changes.
 */
package com.dordetra.bcollage.view.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.dordetra.bcollage.resource.background.BackgroundGradientRes;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;
import org.syneno.bcollage.R;

public class GradientListProvider implements ResManager {
    private Context context;
    /**
     * This is the same list returned by getGradients, so clearing it elsewhere, as
     * GradientIconAdapter.recycle does, empties it here.
     */
    private List<BMWBRes> gradients = new ArrayList();

    public GradientListProvider(Context context) {
        this.context = context;
        // Entries start from an empty list and are added in display order: white is at position 0,
        // black at 1, and gradient1 at 2.
        this.gradients.clear();
        // The two solid entries pass the same resource as start and end color, so their fill looks
        // the same in every orientation.
        this.gradients.add(this.createGradient("white", R.color.white, R.color.white, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("black", R.color.black, R.color.black, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("gradient1", R.color.collage_bg_gradient_1_1, R.color.collage_bg_gradient_1_2, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("gradient2", R.color.collage_bg_gradient_2_1, R.color.collage_bg_gradient_2_2, Orientation.LEFT_RIGHT, 0));
        // Some entries pass their second color resource first; gradient3, for example, starts with
        // _3_2 and ends with _3_1, which fixes the start and end order in the color array.
        this.gradients.add(this.createGradient("gradient3", R.color.collage_bg_gradient_3_2, R.color.collage_bg_gradient_3_1, Orientation.TR_BL, 0));
        this.gradients.add(this.createGradient("gradient4", R.color.collage_bg_gradient_4_1, R.color.collage_bg_gradient_4_2, Orientation.TOP_BOTTOM, 0));
        this.gradients.add(this.createGradient("gradient5", R.color.collage_bg_gradient_5_2, R.color.collage_bg_gradient_5_1, Orientation.TL_BR, 0));
        this.gradients.add(this.createGradient("gradient6", R.color.collage_bg_gradient_6_1, R.color.collage_bg_gradient_6_2, Orientation.TOP_BOTTOM, 0));
        this.gradients.add(this.createGradient("gradient7", R.color.collage_bg_gradient_7_1, R.color.collage_bg_gradient_7_2, Orientation.TL_BR, 0));
        this.gradients.add(this.createGradient("gradient8", R.color.collage_bg_gradient_8_2, R.color.collage_bg_gradient_8_1, Orientation.TOP_BOTTOM, 0));
        this.gradients.add(this.createGradient("gradient9", R.color.collage_bg_gradient_9_1, R.color.collage_bg_gradient_9_2, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("gradient10", R.color.collage_bg_gradient_10_2, R.color.collage_bg_gradient_10_1, Orientation.TL_BR, 0));
        this.gradients.add(this.createGradient("gradient11", R.color.collage_bg_gradient_11_1, R.color.collage_bg_gradient_11_2, Orientation.TOP_BOTTOM, 0));
        this.gradients.add(this.createGradient("gradient12", R.color.collage_bg_gradient_12_1, R.color.collage_bg_gradient_12_2, Orientation.TL_BR, 0));
        this.gradients.add(this.createGradient("gradient13", R.color.collage_bg_gradient_13_2, R.color.collage_bg_gradient_13_1, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("gradient14", R.color.collage_bg_gradient_14_1, R.color.collage_bg_gradient_14_2, Orientation.TL_BR, 0));
        // gradient15 is the only entry created with gradient type 1; all others use 0.
        this.gradients.add(this.createGradient("gradient15", R.color.collage_bg_gradient_15_2, R.color.collage_bg_gradient_15_1, Orientation.TR_BL, 1));
        this.gradients.add(this.createGradient("gradient16", R.color.collage_bg_gradient_16_1, R.color.collage_bg_gradient_16_2, Orientation.TOP_BOTTOM, 0));
        this.gradients.add(this.createGradient("gradient17", R.color.collage_bg_gradient_17_1, R.color.collage_bg_gradient_17_2, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("gradient18", R.color.collage_bg_gradient_18_1, R.color.collage_bg_gradient_18_2, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("gradient19", R.color.collage_bg_gradient_19_1, R.color.collage_bg_gradient_19_2, Orientation.TOP_BOTTOM, 0));
        this.gradients.add(this.createGradient("gradient20", R.color.collage_bg_gradient_20_1, R.color.collage_bg_gradient_20_2, Orientation.TR_BL, 0));
        this.gradients.add(this.createGradient("gradient21", R.color.collage_bg_gradient_21_1, R.color.collage_bg_gradient_21_2, Orientation.TL_BR, 0));
        this.gradients.add(this.createGradient("gradient22", R.color.collage_bg_gradient_22_1, R.color.collage_bg_gradient_22_2, Orientation.TL_BR, 0));
        this.gradients.add(this.createGradient("gradient23", R.color.collage_bg_gradient_23_1, R.color.collage_bg_gradient_23_2, Orientation.TR_BL, 0));
        this.gradients.add(this.createGradient("gradient24", R.color.collage_bg_gradient_24_1, R.color.collage_bg_gradient_24_2, Orientation.LEFT_RIGHT, 0));
        this.gradients.add(this.createGradient("gradient25", R.color.collage_bg_gradient_25_1, R.color.collage_bg_gradient_25_2, Orientation.TR_BL, 0));
        this.gradients.add(this.createGradient("gradient26", R.color.collage_bg_gradient_26_1, R.color.collage_bg_gradient_26_2, Orientation.TR_BL, 0));
        this.gradients.add(this.createGradient("gradient27", R.color.collage_bg_gradient_27_1, R.color.collage_bg_gradient_27_2, Orientation.TOP_BOTTOM, 0));
        this.gradients.add(this.createGradient("gradient28", R.color.collage_bg_gradient_28_1, R.color.collage_bg_gradient_28_2, Orientation.TL_BR, 0));
        this.gradients.add(this.createGradient("gradient29", R.color.collage_bg_gradient_29_1, R.color.collage_bg_gradient_29_2, Orientation.LEFT_RIGHT, 0));
        // The list ends with 32 entries: the two solid colors followed by gradient1 through
        // gradient30.
        this.gradients.add(this.createGradient("gradient30", R.color.collage_bg_gradient_30_1, R.color.collage_bg_gradient_30_2, Orientation.TOP_BOTTOM, 0));
    }

    @Override
    public int getCount() {
        // The gradients field is set at construction and not reassigned in this class, so the
        // count is 32 unless a holder of the list changes it.
        return this.gradients == null?0:this.gradients.size();
    }

    @Override
    public BMWBRes getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to getCount() −
        // 1, for example 32 with the full list.
        return this.gradients == null?null:(BMWBRes)this.gradients.get(position);
    }

    public List<BMWBRes> getGradients() {
        // Returns the list object itself, not a copy, so changes made by the caller show up here.
        return this.gradients;
    }

    protected BackgroundGradientRes createGradient(String name, int startColorRes, int endColorRes, Orientation orientation, int gradientType) {
        // Both resources are resolved to color ints through the stored context; the first becomes
        // the start color and the second the end color.
        int[] colors = new int[]{this.context.getResources().getColor(startColorRes), this.context.getResources().getColor(endColorRes)};
        BackgroundGradientRes res = new BackgroundGradientRes();
        res.setContext(this.context);
        res.setName(name);
        res.setColors(colors);
        res.setOrientation(orientation);
        // The default orientation is stored separately from the current one, so GradientBarView
        // can restore the original orientation when an entry is tapped.
        res.setDefaultOrientation(orientation);
        res.setGradientType(gradientType);
        return res;
    }
}
