/*
 * Holds a container, an adjust view reference and a listener slot; clear empties the container and
 * drops the adjust view.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateAdjust;

public class CollageAdjustView extends LinearLayout {
    private ViewTemplateAdjust mAvew;
    private FrameLayout mAdjContainer;
    private AdjustModelChangedListener mAdjChangeListener;

    /**
     * Removes every child from the container and forgets the adjust view, so the next user must
     * build a new one.
     */
    public void clear() {
        mAdjContainer.removeAllViews();
        mAvew = null;
    }

    /**
     * Only stores the listener; nothing in this class calls it.
     */
    public void setOnTemplateModelChangedListener(final AdjustModelChangedListener l) {
        this.mAdjChangeListener = l;
    }

    protected CollageAdjustView() {
        super(null);
    }

    public interface AdjustModelChangedListener {


    }

}
