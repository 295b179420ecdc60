/*
 * Flips whether the text view draws side traces. The side traces button selection and the color
 * bar's focusability are kept in step with it, and then the view is redrawn.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

class ShadowVisibilityToggle implements View.OnClickListener {

    final BMBasicShadowView shadowView;

    ShadowVisibilityToggle(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onClick(View v) {
        if (this.shadowView.textView.isShowSideTraces()) {
            this.shadowView.textView.setShowSideTraces(false);
            this.shadowView.sideTracesButton.setSelected(false);
            // The color bar is focusable only while side traces are shown.
            this.shadowView.sideTracesColorBar.setFocusable(false);
        } else {
            this.shadowView.textView.setShowSideTraces(true);
            this.shadowView.sideTracesButton.setSelected(true);
            this.shadowView.sideTracesColorBar.setFocusable(true);
        }
        if (this.shadowView.textView != null)
            this.shadowView.textView.invalidate();
    }
}
