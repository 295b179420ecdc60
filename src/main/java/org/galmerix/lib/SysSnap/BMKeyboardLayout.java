package org.galmerix.lib.SysSnap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A root layout that notices the soft keyboard by its own height shrinking or growing, and tells
 * a listener.
 */
public class BMKeyboardLayout extends FrameLayout {

    /** shown: whether the keyboard is up; w, h: this layout's new size; oldHeight: its old height. */
    public interface OnSizeChangedListener {
        void onSizeChanged(boolean shown, int w, int h, int oldHeight);
    }

    /** The width, the height left above the keyboard and the keyboard's height. */
    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean shown, int width, int visibleHeight, int keyboardHeight);
    }

    private OnSizeChangedListener sizeListener;
    private OnKeyboardStateListener stateListener;
    private int fullHeight;
    private boolean keyboardShown;

    public BMKeyboardLayout(Context context) {
        super(context);
    }

    public BMKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeListener = listener;
    }

    /**
     * This shares its name with the other setter. The argument type picks which listener is set,
     * and both can be set at once.
     */
    public void setOnSizeChangedListener(OnKeyboardStateListener listener) {
        this.stateListener = listener;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fullHeight only ever grows, so the tallest height seen stands for the height without the
        // keyboard. The first call therefore always reports the keyboard as hidden.
        fullHeight = Math.max(fullHeight, h);
        // A loss of more than an eighth of the full height is taken to be the keyboard.
        keyboardShown = fullHeight - h > fullHeight / 8;
        if (sizeListener != null) {
            sizeListener.onSizeChanged(keyboardShown, w, h, oldh);
        }
        if (stateListener != null) {
            // keyboardHeight is fullHeight - h, which is 0 while the layout is at its tallest.
            stateListener.onKeyboardStateChanged(keyboardShown, w, h, fullHeight - h);
        }
    }
}
