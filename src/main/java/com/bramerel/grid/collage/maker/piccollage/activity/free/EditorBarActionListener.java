/*
 * Connects editor bar events to the host's collage view. Filters and flips are applied to
 * freeView, and closing is passed to the host's onEditorClose.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import org.galmerix.instafilter.resource.InstaFilterRes;
import org.galmerix.lib.resource.BMWBRes;

/**
 * Implementation of EditorBarListener to deal with specific filter actions.
 */
class EditorBarActionListener implements ViewFreePhotoEditorBarNew.EditorBarListener {

    final TemplateFreeCollageActivityNew host;

    EditorBarActionListener(TemplateFreeCollageActivityNew activityHost) {
        this.host = activityHost;
    }

    @Override
    public void onFilterSelected(BMWBRes res,
                                 String materialId, int group, int index) {
        BMWBRes infoRes = res;
        // The cast assumes every filter resource sent here is an InstaFilterRes; any other type
        // throws ClassCastException.
        InstaFilterRes instaRes = (InstaFilterRes) infoRes;
        host.freeView.setFilter(instaRes);
    }

    @Override
    public void onFlipOpen() {
        // Flipping is set as a degree value: 180 when opened and 0 when closed.
        host.freeView.setFlipDegree(180);
    }

    @Override
    public void onFlipClose() {
        host.freeView.setFlipDegree(0);
    }

    @Override
    public void onClose() {
        host.onEditorClose();
    }

}
