/*
 * Extends the template view with a drag snap overlay that can be drawn onto a bitmap. The overlay
 * comes either from the setter or from a lookup by id, and drawDragSnap uses whichever was set
 * last.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dordetra.bcollage.view.TemplateView;
import com.bramerel.grid.collage.maker.piccollage.R;

public class CollageView extends TemplateView {
    private DragSnapView dragSnapView;

    public CollageView(Context context) {
        super(context);
    }

    /**
     * Draws in place on the given bitmap and returns that same object. With no overlay set, the
     * bitmap comes back unchanged, so it must be mutable for the Canvas to accept it.
     */
    public Bitmap drawDragSnap(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        if (dragSnapView != null) {
            dragSnapView.drawTo(canvas);
        }
        return bitmap;
    }

    /**
     * Repeats the lookup on each call and overwrites the stored overlay, so a failed lookup clears
     * one set earlier.
     */
    public DragSnapView getDragSnapViewNew() {
        dragSnapView = findViewById(R.id.drag_snap_layout_marker);
        return dragSnapView;
    }

    public void setDragSnapView(DragSnapView dragSnapView) {
        this.dragSnapView = dragSnapView;
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
