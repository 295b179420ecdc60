/*
 * Hooks this package's text colour listener into the base colour panel, which asks for its
 * listener through createColorListener; BM_BasicColorView3 overrides the same hook for the second
 * editor.
 */
package org.galmerix.instatextview.textview;

import android.content.Context;

import org.galmerix.instatextview.edit.BM_TextFixedView;
import org.galmerix.lib.text.edit.BMBasicColorView;
import org.galmerix.lib.text.edit.BMTextFixedView;
import org.galmerix.lib.widget.color.ColorSelectListener;

/**
 * The text tool's colour panel ({@link BMBasicColorView}), reporting through this package's
 * colour listener.
 */
public class BM_BasicColorView extends BMBasicColorView {

    public BM_BasicColorView(Context context, BM_TextFixedView textView) {
        super(context, textView);
    }

    @Override
    protected ColorSelectListener createColorListener(BMTextFixedView textView) {
        // The cast expects the BM_TextFixedView that the constructor takes.
        return new TextColorPickListener(this, (BM_TextFixedView) textView);
    }
}
