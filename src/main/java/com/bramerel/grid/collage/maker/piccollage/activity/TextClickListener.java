package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;
import android.widget.TextView;

/**
 * The text button: shows the text layer over the photo and starts adding a text.
 */
class TextClickListener implements View.OnClickListener {
    final SquareActivity activity;
    final TextView label;

    TextClickListener(SquareActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(v, label);
        // Other panels are cleared before the text layer shows, so only the text tool stays open.
        activity.clearPanels();
        activity.textView.setVisibility(View.VISIBLE);
        activity.textView.addText();
    }
}
