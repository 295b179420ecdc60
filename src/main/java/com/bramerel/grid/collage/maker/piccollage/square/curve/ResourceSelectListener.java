/*
 * Applies a tapped preset when the bar's curve view exists and the item is a CurveResource. The
 * touch view gets the resource, the bar loads its curves into the preview filter, and the bar
 * records the position. Other item types are ignored.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import org.galmerix.lib.resource.BMWBRes;

class ResourceSelectListener implements ResourceAdapter.OnItemSelectListener {
    final CurveAdjustBar bar;

    ResourceSelectListener(CurveAdjustBar barView) {
        this.bar = barView;
    }

    @Override
    public void onItemSelected(int position, BMWBRes resource) {
        if (bar.curveView != null && (resource instanceof CurveResource)) {
            CurveResource curveResource = (CurveResource) resource;
            bar.curveView.setCurveResource(curveResource);
            bar.applyCurveResource(curveResource);
            bar.selectedIndex = position;
        }
    }
}
