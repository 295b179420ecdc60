/*
 * A relative layout that only stores a filter bar listener.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.widget.RelativeLayout;

public class FilterBarView extends RelativeLayout {
    private FilterBarListener mListener;

    /**
     * Only stores the listener; nothing in this class calls it.
     */
    public void setOnFilterBarViewListener(final FilterBarListener l) {
        this.mListener = l;
    }

    protected FilterBarView() {
        super(null);
    }

    public interface FilterBarListener {

    }

}
