/*
 * Custom view that draws its held bitmap stretched into a rectangle anchored at the origin and
 * sized by the public width and height fields.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FramesViewProcess extends View {

    public int width;

    public int height;

    Paint paint = new Paint();

    Matrix matrix = new Matrix();

    private Bitmap bitmap = null;

    private boolean loaded = false;

    private FrameBorderRes currentRes;

    private Context context;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public FrameBorderRes getCurrentRes() {
        return currentRes;
    }

    public FramesViewProcess(Context context) {
        super(context);
        this.context = context;
    }

    public FramesViewProcess(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing is skipped while there is no bitmap or it has been recycled. A zero height is
        // replaced by the width and stays in the field, so width 300 with height 0 draws a 300x300
        // square. The null source rectangle scales the whole bitmap into that area.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (height == 0)
                height = width;
            Rect rect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }
}
