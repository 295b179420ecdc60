package com.bramerel.grid.collage.maker.piccollage.frame.view;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.lib.resource.widget.BMWBHorizontalListView;

/**
 * The horizontal icon list under the name the frame and sticker bars use.
 */
public class HorizontalListView extends BMWBHorizontalListView {

    /**
     * Only the XML constructor is given, so the view cannot be built from a Context alone.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
