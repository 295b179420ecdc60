/*
 * Click handler that triggers the label view's back button and then asks the linked text view to
 * add new text.
 */
package com.dordetra.bcollage.view.widget.label;

import android.view.View;

import org.galmerix.instatextview.textview.BMInstaTextView;
import org.syneno.bcollage.R;

class BackClickListener implements View.OnClickListener {

    final ISListLabelView labelView;

    BackClickListener(ISListLabelView labelView) {

        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {

        // Nothing happens until the content view exists and holds a back button; addText is
        // skipped when no text view is attached.
        if (labelView.contentView != null) {
            View viewBack = labelView.contentView.findViewById(R.id.button_back);
            if (viewBack != null) {
                viewBack.performClick();
                final BMInstaTextView instaTextView = labelView.instaTextView;
                if (instaTextView != null) {
                    instaTextView.addText();
                }
            }
        }
    }
}
