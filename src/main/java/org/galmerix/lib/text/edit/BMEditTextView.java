package org.galmerix.lib.text.edit;

import android.content.Context;

import org.galmerix.instatextview.edit.BMEditTextView3;

/**
 * The text editor {@link BMEditTextView3}, its keyboard tool and background opacity driven by
 * this package's listeners.
 */
public class BMEditTextView extends BMEditTextView3 {
    public BMEditTextView(Context context) {
        super(context);
        // keyboardButton and bgAlphaBar come from BMEditTextView3 and exist once super returns, so
        // the listeners can be set here.
        keyboardButton.setOnClickListener(new SoftInputClickListener(this));
        bgAlphaBar.setOnSeekBarChangeListener(new BgAlphaListener(this));
    }
}
