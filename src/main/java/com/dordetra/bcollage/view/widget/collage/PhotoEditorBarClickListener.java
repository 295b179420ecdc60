/*
 * Click listener tied to a ViewTemplatePhotoEditorBar whose click handler performs no action.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoEditorBarClickListener implements OnClickListener {
    final ViewTemplatePhotoEditorBar bar;

    PhotoEditorBarClickListener(ViewTemplatePhotoEditorBar bar) {
        this.bar = bar;
    }

    public void onClick(View view) {
    }
}
