/*
 * The list starts empty, and initRes must run before getCount or getRes is used. Each PlateRes
 * records its preset index, photo count and icon size. Its bitmaps come from drawPlate, which asks
 * FreeView.composePosition where each photo lies and draws a grey, white-edged rectangle there.
 */
package com.galdato.libfreecollage.res.resource.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galdato.libfreecollage.view.FreeView;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

/**
 * The layout plates of the free collage: one per compose preset (six for several photos, three
 * for one), each pictured by drawing where FreeView puts the photos.
 */
public class PlateStyleManager implements ResManager {

    /** A plate whose icon is drawn afresh on each call (list rows recycle their bitmaps). */
    public static class PlateRes extends BMWBImageRes {
        private static final long serialVersionUID = 1L;
        int index;
        int count;
        int width;
        int height;

        @Override
        public Bitmap getIconBitmap() {
            return drawPlate(index, count, width, height);
        }

        /**
         * This gives the same drawing as the icon, at the same size, and it is also a new bitmap
         * on every call.
         */
        @Override
        public Bitmap getImageBitmap() {
            return drawPlate(index, count, width, height);
        }
    }

    private final Context context;
    private final List<PlateRes> resList = new ArrayList<>();

    public PlateStyleManager(Context context) {
        this.context = context;
    }

    /** Builds the plates for count photos on a background of the given aspect. */
    public void initRes(int count, FreeView.BgScaleType type) {
        // Clearing first lets initRes be called again, for example when the photo count or aspect
        // changes.
        resList.clear();
        // Six plates match composePosition's presets 0 to 5 for several photos, and three match
        // its presets 0 to 2 for one photo. A count of 0 also gets three plates.
        int plates = count > 1 ? 6 : 3;
        int height = 70;
        // BG_54 makes the icons 56 by 70, a 4:5 shape, since 70 * 4 / 5 = 56; every other type is
        // 70 square.
        int width = type == FreeView.BgScaleType.BG_54 ? 56 : 70;
        for (int i = 0; i < plates; i++) {
            PlateRes res = new PlateRes();
            res.setContext(context);
            res.setName("plate_" + i);
            res.index = i;
            // count is raised to at least 1, so a plate for zero photos still draws one rectangle,
            // and composePosition treats counts up to 1 alike.
            res.count = Math.max(count, 1);
            res.width = width;
            res.height = height;
            resList.add(res);
        }
    }

    static Bitmap drawPlate(int index, int count, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(0xFFB0B0B0);
        Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
        edge.setColor(Color.WHITE);
        edge.setStyle(Paint.Style.STROKE);
        // As in FreeView's layout, a photo's longer side is pos[2] times the shorter side, and h =
        // 3/4 w draws each photo as a 4:3 landscape block. For example, index 0 with 2 photos
        // gives centres at x 0.25 and 0.75 and y 0.5, size 0.55 * 1.05 = 0.5775, so about 40 by 30
        // pixels on a 70 square, tilted -8 and 6 degrees.
        float shorter = Math.min(width, height);
        for (int i = 0; i < count; i++) {
            float[] pos = FreeView.composePosition(index, count, i);
            float w = pos[2] * shorter;
            float h = w * 3 / 4;
            // save and restore undo each photo's translate and rotate, so every rectangle is
            // placed from the untransformed canvas. Because the rectangle is centred on the
            // origin, it turns about its own centre.
            canvas.save();
            canvas.translate(pos[0] * width, pos[1] * height);
            canvas.rotate(pos[3]);
            RectF rect = new RectF(-w / 2, -h / 2, w / 2, h / 2);
            canvas.drawRect(rect, fill);
            canvas.drawRect(rect, edge);
            canvas.restore();
        }
        return bitmap;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public BMWBRes getRes(int position) {
        return resList.get(position);
    }
}
