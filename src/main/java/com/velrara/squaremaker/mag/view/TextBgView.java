package com.velrara.squaremaker.mag.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The highlight behind a template text while it is being edited: a translucent white box over
 * the text's rect, faded out by its owner.
 */
public class TextBgView extends View {

    /**
     * The caller's Rect is kept, not copied. Later changes to it show at the next redraw.
     */
    private Rect viewRect = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextBgView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void setViewRect(Rect rect) {
        viewRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is opaque white, so any translucency has to come from the view itself.
        canvas.drawRect(viewRect, paint);
    }
}
