/*
 * Supplies collage border styles as a ResManager backed by an in-memory list of TBorderRes
 * entries, all read from app assets. The constructor fills the list once, and the order it adds
 * entries is the index order getRes uses. Three helpers build asset paths for different folder
 * layouts and pass them to createBorderRes; getCount and getRes only read the finished list. Each
 * border is eight image pieces (four edges and four corners) plus four margins.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.square.border.EResType;
import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

public class BorderResList implements ResManager {
    /**
     * Rows are in left, top, right, bottom order. addBorderByIndex reads row index - 1, so only
     * indices 1 to 10 work there, and row 8 also sets the version23 margin.
     */
    public static final int[][] margins = {
            {20, 30, 20, 30},
            {14, 14, 14, 14},
            {8, 8, 8, 8},
            {10, 4, 10, 4},
            {4, 4, 4, 4},
            {15, 15, 15, 15},
            {40, 40, 40, 40},
            {80, 70, 80, 70},
            {28, 28, 28, 28},
            {30, 30, 30, 30}
    };
    List<TBorderRes> borders = new ArrayList<>();

    public BorderResList(Context context) {
        TBorderRes border;
        // The first border, b00, uses the same b.png for every edge and corner and has zero
        // margins on all sides.
        border = createBorderRes(context, "b00",
                "border/border00/icon.png",
                "border/border00/b.png",
                "border/border00/b.png",
                "border/border00/b.png",
                "border/border00/b.png",
                "border/border00/b.png",
                "border/border00/b.png",
                "border/border00/b.png",
                "border/border00/b.png",
                0, 0, 0, 0);
        borders.add(border);

        // The resulting order is b00, b01, b02, b09, b05, version23border1, version2314,
        // version2319, b06, which gives nine entries; getRes(3) returns b09.
        addBorderByIndex(context, 1);
        addBorderByIndex(context, 2);
        addBorderByIndex(context, 9);
        addBorderByIndex(context, 5);
        addVersion23Border(context, "border1");
        addVersion23BorderByIndex(context, 14);
        addVersion23BorderByIndex(context, 19);
        addBorderByIndex(context, 6);
    }

    /**
     * Corner parameters come in top-left, top-right, bottom-left, bottom-right order, matching the
     * call sites, even though the setters below run in a different order.
     */
    private TBorderRes createBorderRes(Context context, String id, String iconFileName,
                                       String leftEdgePath, String rightEdgePath, String topEdgePath, String bottomEdgePath,
                                       String topLeftPath, String topRightPath, String bottomLeftPath, String bottomRightPath,
                                       int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        TBorderRes res = new TBorderRes(context);
        res.setResType(EResType.ASSET);
        res.setName(id);
        res.setIconFileName(iconFileName);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setLocationType(BMWBRes.LocationType.ASSERT);
        res.setLeftEdgePath(leftEdgePath);
        res.setRightEdgePath(rightEdgePath);
        res.setTopEdgePath(topEdgePath);
        res.setBottomEdgePath(bottomEdgePath);
        res.setTopLeftPath(topLeftPath);
        res.setBottomLeftPath(bottomLeftPath);
        res.setTopRightPath(topRightPath);
        res.setBottomRightPath(bottomRightPath);
        res.setLeftMargin(leftMargin);
        res.setTopMargin(topMargin);
        res.setRightMargin(rightMargin);
        res.setBottomMargin(bottomMargin);
        return res;
    }

    private void addBorderByIndex(Context context, int index) {
        // Pads single digits to two characters: index 9 gives "09", so its paths start with
        // border/border09/ and its name is b09, while 10 stays "10".
        String index2Str = index < 10 ? "0" + String.valueOf(index) : String.valueOf(index);
        TBorderRes border = createBorderRes(context, "b" + index2Str,
                "border/border" + index2Str + "/icon.png",
                "border/border" + index2Str + "/l.png",
                "border/border" + index2Str + "/r.png",
                "border/border" + index2Str + "/t.png",
                "border/border" + index2Str + "/b.png",
                "border/border" + index2Str + "/l-t.png",
                "border/border" + index2Str + "/r-t.png",
                "border/border" + index2Str + "/l-b.png",
                "border/border" + index2Str + "/r-b.png",
                margins[index - 1][0], margins[index - 1][1],
                margins[index - 1][2], margins[index - 1][3]);
        borders.add(border);
    }

    private void addVersion23BorderByIndex(Context context, int index) {
        // Row 8 gives 28 - 5 = 23 on every side for all indexed version23 borders.
        int margin = margins[8][0] - 5;
        // Index 14 gives the name version2314 and the icon border/version23/14/14.png, because the
        // icon file is named after its folder rather than icon.png.
        TBorderRes border = createBorderRes(context, "version23" + index,
                "border/version23/" + index + "/" + index + ".png",
                "border/version23/" + index + "/l.png",
                "border/version23/" + index + "/r.png",
                "border/version23/" + index + "/t.png",
                "border/version23/" + index + "/b.png",
                "border/version23/" + index + "/l-t.png",
                "border/version23/" + index + "/r-t.png",
                "border/version23/" + index + "/l-b.png",
                "border/version23/" + index + "/r-b.png",
                margin, margin, margin, margin);
        borders.add(border);
    }

    private void addVersion23Border(Context context, String folder) {
        // Folder-named borders use a fixed margin of 50 on each side; border1 gives the name
        // version23border1 and the icon border/version23/border1/border1.png.
        int margin = 50;
        TBorderRes border = createBorderRes(context, "version23" + folder,
                "border/version23/" + folder + "/" + folder + ".png",
                "border/version23/" + folder + "/l.png",
                "border/version23/" + folder + "/r.png",
                "border/version23/" + folder + "/t.png",
                "border/version23/" + folder + "/b.png",
                "border/version23/" + folder + "/l-t.png",
                "border/version23/" + folder + "/r-t.png",
                "border/version23/" + folder + "/l-b.png",
                "border/version23/" + folder + "/r-b.png",
                margin, margin, margin, margin);
        borders.add(border);
    }

    @Override
    public int getCount() {
        return borders.size();
    }

    @Override
    public BMWBRes getRes(int index) {
        // An out-of-range index throws IndexOutOfBoundsException from the ArrayList instead of
        // returning null.
        return borders.get(index);
    }
}
