/*
 * Photo editor bar callbacks that act on collageView, each only while the view is visible. Close
 * clears the overlays. The other actions call reverse or rotate with fixed angles, or apply a
 * filter.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.util.Log;
import android.view.View;

import com.dordetra.bcollage.view.widget.collage.ViewTemplatePhotoEditorBar;

import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.lib.resource.BMWBRes;

class PhotoEditorActionListener implements ViewTemplatePhotoEditorBar.PhotoEditorBarListener {
    final TemplateCollageNewActivity activity;

    PhotoEditorActionListener(TemplateCollageNewActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.clearOverlays();
    }

    @Override
    public void onFlip() {
        if (activity.collageView.getVisibility() == View.VISIBLE) {
            // Flip calls reverse with -180 degrees.
            activity.collageView.reverse(-180.0f);
        }
    }

    @Override
    public void onRotate() {

        if (activity.collageView.getVisibility() == View.VISIBLE) {
            // Rotate calls reverse with 0 degrees.
            activity.collageView.reverse(0.0f);
        }
    }

    @Override
    public void onFilterClick() {
        if (activity.collageView.getVisibility() == View.VISIBLE) {
            // The filter button rotates the view by 90 degrees.
            activity.collageView.rotate(90.0f);
        }
    }

    @Override
    public void onChangeImageClick() {
        if (activity.collageView.getVisibility() == View.VISIBLE) {
            // The change-image button rotates the view by -90 degrees.
            activity.collageView.rotate(-90.0f);
        }
    }

    @Override
    public void onImageChanged(BMWBRes resource, String filterName, int subFilterId, int styleId) {

        Log.d("TemplateCollageNew", "resourceFilterChanged");

        if (activity.collageView.getVisibility() == View.VISIBLE) {
            // The cast requires a FilterRes; any other BMWBRes subtype throws ClassCastException.
            activity.collageView.setFilter((FilterRes) resource);
        }
    }
}
