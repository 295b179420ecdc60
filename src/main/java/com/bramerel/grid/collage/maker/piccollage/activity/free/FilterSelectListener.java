/*
 * Applies a selected filter to every image in the collage view through setFilterAll, whereas the
 * editor bar path applies one through setFilter.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import org.galmerix.instafilter.resource.InstaFilterRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.view.OnResourceSelectedListener;

/**
 * Applies the chosen filter to all photos.
 */
class FilterSelectListener implements OnResourceSelectedListener {

    final TemplateFreeCollageActivityNew host;

    FilterSelectListener(TemplateFreeCollageActivityNew host) {
        this.host = host;
    }

    @Override
    public void onFilterSelected(BMWBRes res, String materialId, int group, int index) {
        BMWBRes infoRes = res;
        // The resource must be an InstaFilterRes; any other type throws ClassCastException here.
        InstaFilterRes instaRes = (InstaFilterRes) infoRes;
        host.freeView.setFilterAll(instaRes);

    }

}
