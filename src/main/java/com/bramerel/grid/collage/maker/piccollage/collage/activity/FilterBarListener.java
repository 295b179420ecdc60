/*
 * Filter toolbar callbacks that keep two filter resources on the activity. styleRes holds the
 * filter being previewed, and each selection applies it live. Dismissing commits the preview by
 * copying styleRes into bgRes. Reset reapplies bgRes, the last committed filter.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;

import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;

class FilterBarListener implements SquareUILidowFilterView.OnFilterToolbarListener {
    final TemplateCollageNewActivity activity;

    FilterBarListener(TemplateCollageNewActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onReset() {
        activity.clearOverlays();
        activity.slideInBottomPanel();
        // When nothing has been committed yet, a NOFILTER resource named "ORI" is built and stored
        // in bgRes, so later resets reuse it.
        if (activity.bgRes == null) {
            FilterRes res = new FilterRes();
            res.setContext(activity);
            res.setName("ORI");
            res.setFilterType(GPUFilterType.NOFILTER);
            activity.bgRes = res;
        }
        activity.collageView.setFilterRes(activity.bgRes);
    }

    @Override
    public void onDismiss() {
        activity.bgRes = activity.styleRes;
        activity.clearOverlays();
        activity.slideInBottomPanel();
    }

    @Override
    public void onFilterSelected(BMWBRes resource, int option, String filterStyle) {
        // Only the preview changes here; bgRes stays as it was until onDismiss.
        activity.styleRes = resource;
        activity.collageView.setFilterRes(resource);
    }
}
