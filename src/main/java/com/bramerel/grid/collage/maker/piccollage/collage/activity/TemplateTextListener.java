/*
 * Puts the locked-template notice into the hint text on every template text change. The hint is
 * only made visible when the image list exists and does not hold exactly one image. For example, 3
 * images show it and 1 image does not, though the text is set in both cases.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.View;

import com.dordetra.bcollage.view.TemplateView;
import com.bramerel.grid.collage.maker.piccollage.R;

class TemplateTextListener implements TemplateView.TextChangeListener {
    final TemplateCollageNewActivity activity;

    TemplateTextListener(TemplateCollageNewActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onTextChanged(View view, int textType, String text) {
        String noticeString = activity.getString(R.string.template_locked_text);

        activity.hintText.setText(noticeString);

        if (activity.imageUris != null && activity.imageUris.size() != 1) {
            activity.hintText.setVisibility(View.VISIBLE);
        }
    }
}
