/*
 * A LinearLayout that claims every touch reaching its own onTouchEvent, so taps on its empty areas
 * stop here. A ViewGroup only offers a touch to its own onTouchEvent when no child handled it, so
 * children still get their touches first.
 */
package com.bramerel.grid.collage.maker.piccollage.res.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.bramerel.grid.collage.maker.piccollage.callback2.ProgressCallback;

public class TopFloorLinearLayout extends LinearLayout implements ProgressCallback {
    public TopFloorLinearLayout(Context context) {
        super(context);
    }

    public TopFloorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopFloorLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume every touch so it never reaches the views below.
        return true;
    }
}
