package org.galmerix.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second text tool's name for {@link BMInstaTextView}; it shares its typeface list.
 */
public class BMInstaTextView3 extends BMInstaTextView {
    /**
     * Adds no behaviour of its own; both constructors pass straight to BMInstaTextView.
     */
    public BMInstaTextView3(Context context) {
        super(context);
    }

    public BMInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
