/*
 * Relays a resource selection to the owning bar's listener as onImageChanged, passing the
 * resource, text, group type and resource type through unchanged, and drops it while the listener
 * is null.
 */
package com.dordetra.bcollage.view.widget.collage;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.view.OnResourceChangedListener;

class BarResourceChangeListener implements OnResourceChangedListener {
    final ViewTemplatePhotoEditorBar bar;

    BarResourceChangeListener(ViewTemplatePhotoEditorBar bar) {
        this.bar = bar;
    }

    @Override
    public void onResourceChanged(BMWBRes res, String text, int groupType, int resType) {
        if (bar.listener != null) {
            bar.listener.onImageChanged(res, text, groupType, resType);
        }
    }
}
