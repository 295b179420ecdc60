package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import org.galmerix.lib.util.ScreenUtils;

/**
 * A row of round dots under a pager, one per page; the selected page's dot is white, the others
 * grey.
 */
public class HomeTopViewPagerIndicator extends LinearLayout {

    private static final int SELECTED_COLOR = 0xffffffff;
    private static final int NORMAL_COLOR = 0x80999999;

    public HomeTopViewPagerIndicator(Context context) {
        this(context, null);
    }

    public HomeTopViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Replaces the dots with count new ones, dotSizeDp wide and marginPx apart; the first is
     * selected.
     */
    public void setViewCount(int count, int dotSizeDp, int marginPx) {
        removeAllViews();
        // The dot size is given in dp and converted to pixels, while the gap is already in pixels.
        int size = ScreenUtils.dip2px(getContext(), dotSizeDp);
        for (int i = 0; i < count; i++) {
            LayoutParams lp = new LayoutParams(size, size);
            // Only the gaps between dots get a margin, so no extra space pads the left end and the
            // row stays exactly centred.
            if (i > 0) {
                lp.leftMargin = marginPx;
            }
            View dot = new View(getContext());
            addView(dot, lp);
        }
        setSelected(0);
    }

    /** Marks the dot of the given page; an index out of range leaves all dots grey. */
    public void setSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a fresh drawable on every call, so no colour carries over from the
            // previous selection.
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            getChildAt(i).setBackground(dot);
        }
    }
}
