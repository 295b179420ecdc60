/*
 * Online list label view whose two constructors forward to the base and then call setupLabel().
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.online.BM_OnlineListLabelView;

public class OnlineISListLabelView extends BM_OnlineListLabelView {
    public OnlineISListLabelView(Context context) {
        super(context);

        setupLabel();
    }

    public OnlineISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupLabel();
    }

    /**
     * Runs only after the base constructor has finished, in both constructors.
     */
    private void setupLabel() {
    }
}
