package org.galmerix.instatextview.edit;

import android.content.Context;

/**
 * The first text tool's name for the editor {@link BMEditTextView3}.
 */
public class BMEditTextView2 extends BMEditTextView3 {
    public BMEditTextView2(Context context) {
        // Adds nothing: the editor is built exactly as in BMEditTextView3.
        super(context);
    }
}
