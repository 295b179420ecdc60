package com.velrara.squaremaker.mag.view;

import android.view.View;

/**
 * Hands a tap on a template text to the editor, which opens the text editor for it.
 */
class TextClickListener implements View.OnClickListener {

    final MagView magView;

    TextClickListener(MagView magView) {
        this.magView = magView;
    }

    @Override
    public void onClick(View view) {
        // Taps before a listener is set are dropped. The cast holds because layoutTexts attaches
        // this listener only to EditTextViews.
        if (magView.photoClickListener != null) {
            magView.photoClickListener.onTextClick((EditTextView) view);
        }
    }
}
