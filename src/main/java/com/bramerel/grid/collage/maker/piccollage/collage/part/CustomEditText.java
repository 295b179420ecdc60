/*
 * An EditText that keeps the back key from reaching normal handling, both before and after the
 * input method sees it.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {
    public CustomEditText(final Context context) {
        super(context);
    }
    /**
     * Returns true for every key event without calling super, so the pre-IME stage reports each
     * key as handled.
     */
    public boolean dispatchKeyEventPreIme(final KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Keys other than back are passed to the normal dispatchKeyEvent path.
        return super.dispatchKeyEvent(event);
    }

    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

}
