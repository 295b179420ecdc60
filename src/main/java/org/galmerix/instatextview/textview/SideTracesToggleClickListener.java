/*
 * Flips side-trace display on the text view and redraws. The toggle button's selection and the
 * side-traces color bar's focusability are kept in step with it.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

/**
 * View shadow show side traces
 */
class SideTracesToggleClickListener implements View.OnClickListener{
    final BM_BasicShadowView view;

    SideTracesToggleClickListener(final BM_BasicShadowView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {

        if (view.textView.isShowSideTraces()) {
            view.textView.setShowSideTraces(false);
            view.sideTracesButton.setSelected(false);
            // The color bar is focusable only while side traces are shown.
            view.sideTracesColorBar.setFocusable(false);
        } else {
            view.textView.setShowSideTraces(true);
            view.sideTracesButton.setSelected(true);
            view.sideTracesColorBar.setFocusable(true);
        }

        if (view.textView != null) {
            view.textView.invalidate();
        }
    }
}
