package org.galmerix.instatextview.textview;

import android.view.ViewTreeObserver;

/**
 * Lets the resizer check the window height on every layout pass.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftKeyboardResizer resizer;

    KeyboardLayoutListener(SoftKeyboardResizer resizer) {
        this.resizer = resizer;
    }

    @Override
    public void onGlobalLayout() {
        // This runs on every global layout pass, so it may be called many times for a single
        // keyboard change.
        resizer.updateContentHeight();
    }
}
