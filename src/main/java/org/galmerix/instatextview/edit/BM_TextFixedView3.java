/*
 * Adds nothing but the same three constructors passed to BM_TextFixedView; the editor builds this
 * type for its edit field.
 */
package org.galmerix.instatextview.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text tool's name for the edit field {@link BM_TextFixedView}.
 */
public class BM_TextFixedView3 extends BM_TextFixedView {
    public BM_TextFixedView3(Context context) {
        super(context);
    }

    public BM_TextFixedView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BM_TextFixedView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
