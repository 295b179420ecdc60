/*
 * Applies a new edit-area size to a BMEditTextView3. The edit layout and text view are resized,
 * and the bottom panel gets whatever height the edit area leaves of fullHeight. It does nothing
 * unless the keyboard is marked shown and the input method manager is active. It then notifies the
 * layout listener with the editing drawer.
 */
package org.galmerix.instatextview.edit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.galmerix.instatextview.util.layout.LayoutValues;
import org.galmerix.lib.util.ScreenUtils;

class StyleLayoutRunnable implements Runnable {
    final int width;
    final int height;
    final BMEditTextView3 editView;

    StyleLayoutRunnable(BMEditTextView3 editView, int width, int height) {
        this.width = width;
        this.height = height;
        this.editView = editView;
    }

    @Override
    public void run() {
        if ( ( editView.inputMethodManager == null) 
                || ( !editView.keyboardShown)) {
            return;
        }

        if (!editView.inputMethodManager.isActive()) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width,
                height);

        editView.editLayout.setLayoutParams(params);

        editView.topBarHeight = editView.topBar.getLayoutParams().height;

        // A static field, so the value is shared: height 800 with a top bar of 100 gives 700.
        LayoutValues.textAreaHeight = height - editView.topBarHeight;

        RelativeLayout.LayoutParams params_label = (RelativeLayout.LayoutParams) editView.textView.getLayoutParams();

        // With a stored text layout its saved size and margin are reused; otherwise the label
        // spans the screen width and the whole text area.
        if ( editView.hasTextLayout) {
            params_label.width = editView.textWidth;
            params_label.height = editView.textHeight;
            params_label.topMargin = editView.textTopMargin;
        } else {
            params_label.width = ScreenUtils.getScreenWidth(editView.context);
            params_label.height = LayoutValues.textAreaHeight;
            params_label.topMargin = 0;
        }

        // height left over below the edit area for the bottom panel
        int panelHeight = editView.fullHeight - height;

        // A zero panel height means the edit area fills fullHeight and is read as the keyboard
        // closing. On the first run layoutReady is still false, so this never fires then.
        if ( ( editView.layoutReady) && ( editView.getVisibility() == View.VISIBLE) && ( panelHeight == 0)) {
                editView.onKeyboardHidden();
        }

        if ( !editView.layoutReady) {
            editView.layoutReady = true;
        }

        params = new LinearLayout.LayoutParams(
                width,
                panelHeight);
        editView.bottomPanel.setLayoutParams(params);
        if ( editView.layoutListener != null && editView.editingDrawer != null) {
            editView.layoutListener.onLayoutChanged(editView.editingDrawer);
        }
    }

}
