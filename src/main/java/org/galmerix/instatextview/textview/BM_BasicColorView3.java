package org.galmerix.instatextview.textview;

import android.content.Context;

import org.galmerix.instatextview.edit.BM_TextFixedView3;
import org.galmerix.lib.text.edit.BMTextFixedView;
import org.galmerix.lib.widget.color.ColorSelectListener;

/**
 * The colour panel of the second editor, reporting through the listener made for that
 * editor's field.
 */
public class BM_BasicColorView3 extends BM_BasicColorView {

    public BM_BasicColorView3(Context context, BM_TextFixedView3 textView) {
        super(context, textView);
    }

    @Override
    protected ColorSelectListener createColorListener(BMTextFixedView textView) {
        // Replaces the first editor's listener. The cast holds because this constructor takes only
        // a BM_TextFixedView3.
        return new SecondEditorTextColorPickListener(this, (BM_TextFixedView3) textView);
    }
}
