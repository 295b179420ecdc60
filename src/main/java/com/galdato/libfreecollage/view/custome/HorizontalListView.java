package com.galdato.libfreecollage.view.custome;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.lib.resource.widget.BMWBHorizontalListView;

/**
 * The horizontal icon list of the free collage, feeding its touches to the gesture detector
 * through this package's listener.
 */
public class HorizontalListView extends BMWBHorizontalListView {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed at construction. A later setOnTouchListener call replaces it.
        setOnTouchListener(new HorizontalListViewTouchListener(this));
    }
}
