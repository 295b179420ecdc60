/*
 * Resizes BMEditTextView's edit layout to a given size while the soft keyboard is shown, gives the
 * rest of fullHeight to bottomPanel, and calls onKeyboardHidden() when that rest drops to zero.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;
import android.widget.LinearLayout;

class LayoutResizeTask implements Runnable {
    final BMEditTextView editView;
    final int width;
    final int height;

    LayoutResizeTask(BMEditTextView editView, int width, int height) {
        this.editView = editView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Does nothing unless the input manager exists, keyboardShown is set and the manager is
        // active.
        if (editView.inputMethodManager != null && editView.keyboardShown) {
            if (editView.inputMethodManager.isActive()) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        width, height);
                editView.editLayout.setLayoutParams(lp);

                // Example: fullHeight 1800 and height 1100 give a bottom panel 700 high; height
                // 1800 gives 0.
                int lastHeight = editView.fullHeight - height;
                // The first run only sets layoutReady, so a zero rest on that pass does not count
                // as the keyboard closing.
                if (editView.layoutReady && editView.getVisibility() == View.VISIBLE && (lastHeight == 0)) {
                    editView.onKeyboardHidden();
                }
                if (!editView.layoutReady) {
                    editView.layoutReady = true;
                }
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width, lastHeight);
                editView.bottomPanel.setLayoutParams(lp1);
            }
        }
    }
}
