/*
 * Builds the ordered list of filter items for one group of the filter bar, always starting with
 * the Original entry that applies no filter. For the favourite group it walks every group's table
 * in group order and keeps the filters whose names appear in the favourites string, so favourites
 * come out in table order, not the order they were liked. Other valid group numbers copy that
 * group's table, and an unknown group leaves only Original. Every item shares the one source
 * bitmap, and items are read back by position through getRes.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;

/**
 * The filters of one group of the filter bar, each a FilterItem whose icon is its filter applied
 * to the bar's picture. Every group starts with "Original" (no filter). The favourite group holds
 * the filters named in the favourites string (names separated by commas).
 */
public class FilterListManager {

    /**
     * Group numbers double as row indexes into GROUPS; the favourite row is empty because its
     * items come from the favourites string.
     */
    public static final int GROUP_FAVORITE = 0;
    public static final int GROUP_CLASSIC = 1;
    public static final int GROUP_FILM = 2;
    public static final int GROUP_SWEET = 3;
    public static final int GROUP_BW = 4;
    public static final int GROUP_LOMO = 5;

    static final String ORIGINAL = "Original";

    /** Name and type of every filter, by group (index = group number above, favourites empty). */
    static final Object[][][] GROUPS = {
            {},
            {{"Amaro", GPUFilterType.AMARO}, {"Hudson", GPUFilterType.HUDSON}, {"Brannan", GPUFilterType.BRANNAN},
                    {"Kelvin", GPUFilterType.KELVIN}, {"Toaster", GPUFilterType.TOASTER}, {"Hefe", GPUFilterType.HEFE}},
            {{"1970", GPUFilterType.Y1970}, {"Earlybird", GPUFilterType.EARLYBIRD}, {"F1", GPUFilterType.F1},
                    {"F4", GPUFilterType.F4}, {"F8", GPUFilterType.F8}, {"F13", GPUFilterType.F13},
                    {"F37", GPUFilterType.F37}, {"F56", GPUFilterType.F56}},
            {{"Abao", GPUFilterType.ABAO}, {"Fennen", GPUFilterType.DAT_FENNEN}, {"Weimei", GPUFilterType.DAT_WEIMEI},
                    {"Qingxin", GPUFilterType.DAT_QINGXIN}, {"Rixi", GPUFilterType.RIXI}, {"Xiaozhen", GPUFilterType.DAT_XIAOZHEN}},
            {{"Heibai", GPUFilterType.DAT_HEIBAI}, {"Inkwell", GPUFilterType.INKWELL}, {"Charmes", GPUFilterType.CHARMES},
                    {"Gingham", GPUFilterType.GINGHAM}, {"Clarendon", GPUFilterType.CLARENDON}, {"Dogpatch", GPUFilterType.DOGPATCH}},
            {{"Lomo", GPUFilterType.DAT_LOMO}, {"Lofi", GPUFilterType.LOFI}, {"X-Pro II", GPUFilterType.XPRO2},
                    {"Landiao", GPUFilterType.DAT_LANDIAO}}};

    /**
     * Position 0 always holds Original, so a list position is one more than the index within the
     * group's table.
     */
    private final List<FilterItem> items = new ArrayList<FilterItem>();

    public FilterListManager(Context context, int group, String likeFilters, Bitmap bitmap) {
        this.items.add(createItem(context, ORIGINAL, GPUFilterType.NOFILTER, bitmap));
        if (group == GROUP_FAVORITE) {
            List<String> liked = parseLikes(likeFilters);
            for (Object[][] filters : GROUPS) {
                for (Object[] filter : filters) {
                    // Matching is by exact name, so " Amaro" with a space does not match "Amaro";
                    // a name listed twice in the string still adds its filter once, since the loop
                    // runs over the tables.
                    if (liked.contains(filter[0])) {
                        this.items.add(createItem(context, (String) filter[0], (GPUFilterType) filter[1], bitmap));
                    }
                }
            }
        } else if (group > 0 && group < GROUPS.length) {
            // Reached only for groups 1 to 5; for example, group 5 yields Original plus Lomo,
            // Lofi, X-Pro II and Landiao, five items.
            for (Object[] filter : GROUPS[group]) {
                this.items.add(createItem(context, (String) filter[0], (GPUFilterType) filter[1], bitmap));
            }
        }
    }

    /** The names in a favourites string; null or empty gives none. */
    static List<String> parseLikes(String likeFilters) {
        // Null or empty gives an empty list rather than a list holding one empty name, which split
        // would give.
        if (likeFilters == null || likeFilters.length() == 0) {
            return new ArrayList<String>();
        }
        // Wrapped in a new ArrayList so callers can add and remove names, since Arrays.asList
        // alone is fixed-size; split drops trailing empty pieces, so "Amaro,Hudson," gives two
        // names.
        return new ArrayList<String>(Arrays.asList(likeFilters.split(",")));
    }

    private static FilterItem createItem(Context context, String name, GPUFilterType type, Bitmap bitmap) {
        FilterItem item = new FilterItem();
        item.setContext(context);
        item.setName(name);
        item.setFilterType(type);
        item.setSrcBitmap(bitmap);
        // The icon is made by applying the item's own filter to the source bitmap, not loaded from
        // a file.
        item.setIconType(BMWBRes.LocationType.FILTERED);
        item.setIsShowText(true);
        item.setShowText(name);
        return item;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public BMWBRes getRes(int position) {
        return this.items.get(position);
    }
}
