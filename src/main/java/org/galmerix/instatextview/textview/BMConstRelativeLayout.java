package org.galmerix.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout in a FrameLayout that keeps the height it first had, so the soft keyboard
 * does not squeeze it; only its width follows the parent.
 */
public class BMConstRelativeLayout extends RelativeLayout {

    /**
     * 0 means not yet recorded; the first non-zero height becomes the fixed one.
     */
    public int layoutHeight;

    public BMConstRelativeLayout(Context context) {
        super(context);
    }

    public BMConstRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A first pass with height 0 leaves this at 0, so the next real height is the one kept.
        if (layoutHeight == 0) {
            layoutHeight = h;
        } else if (h != layoutHeight) {
            // The correction is posted to run after this layout pass instead of relayouting inside
            // onSizeChanged; the width passed is the one current now.
            post(new LayoutSizeRunnable(this, w));
        }
    }
}
