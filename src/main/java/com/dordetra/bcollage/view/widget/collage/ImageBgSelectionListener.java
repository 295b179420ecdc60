/*
 * Image-background callbacks for a ViewTemplateBg. A selection is copied into a new BMWBImageRes
 * and handed to bgSelectorListener, and a clear removes the image picker view from the pager
 * layout.
 */
package com.dordetra.bcollage.view.widget.collage;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

class ImageBgSelectionListener implements ViewTemplateImageBg.ImageBgSelectorListener {
    final ViewTemplateBg bg;

    ImageBgSelectionListener(ViewTemplateBg bg) {
        this.bg = bg;
    }

    @Override
    public void onImageBgSelected(BMWBRes res) {
        // The forwarded object is new and carries only the name plus any image and icon file names
        // whose location type is ASSERT; no other fields of the input are copied.
        BMWBImageRes copy = new BMWBImageRes();
        copy.setName(res.getName());
        // The input must be a BMWBImageRes, or this cast throws ClassCastException.
        BMWBImageRes imageRes = (BMWBImageRes)res;
        if(imageRes.getImageType() == BMWBRes.LocationType.ASSERT) {
            copy.setImageType(BMWBRes.LocationType.ASSERT);
            copy.setImageFileName(imageRes.getImageFileName());
        }

        if(imageRes.getIconType() == BMWBRes.LocationType.ASSERT) {
            copy.setIconType(BMWBRes.LocationType.ASSERT);
            copy.setIconFileName(imageRes.getIconFileName());
        }

        if(this.bg.bgSelectorListener != null) {
            this.bg.bgSelectorListener.onResBgSelected(copy);
        }

    }

    @Override
    public void onClear() {
        this.bg.pagerLayout.removeView(this.bg.imageBgView);
        // Nulling the field after removal drops the background's reference to the detached view.
        this.bg.imageBgView = null;
    }
}
