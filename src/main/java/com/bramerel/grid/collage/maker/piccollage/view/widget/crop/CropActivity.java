package com.bramerel.grid.collage.maker.piccollage.view.widget.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The crop panel laid over an editor. Back closes it while it is shown; release frees its views.
 */
public class CropActivity extends FrameLayout {

    public CropActivity(Context context) {
        super(context);
    }

    public CropActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Closes the panel if it is shown and reports whether back was used up by that.
     */
    public boolean handleBack() {
        // The panel counts as shown only while it has a parent; after it has been removed, a
        // second back returns false.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            return true;
        }
        return false;
    }

    public void release() {
        // Only the children are dropped; the panel itself stays wherever it is attached.
        removeAllViews();
    }
}
