/*
 * Passes each of the three standard view constructors unchanged to BMTextFixedView, so the field
 * can be built in code or inflated from XML.
 */
package org.galmerix.instatextview.edit;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.lib.text.edit.BMTextFixedView;

/**
 * The text tool's name for the edit field {@link BMTextFixedView}.
 */
public class BM_TextFixedView extends BMTextFixedView {
    public BM_TextFixedView(Context context) {
        super(context);
    }

    public BM_TextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BM_TextFixedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
