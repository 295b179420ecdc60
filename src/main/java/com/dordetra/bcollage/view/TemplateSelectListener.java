/*
 * On a long press of image i, dismisses any open popup and the image menu, then marks that image
 * as the swap source. It sets the long-press flag, selects the image, turns on its outline with
 * line mode -65536, and reports action code 2 with the image's source to the item action listener.
 */
package com.dordetra.bcollage.view;

import org.galmerix.lib.collagelib.LibBMMaskImageViewTouch;

class TemplateSelectListener implements LibBMMaskImageViewTouch.OnImageLongClickListener {
    final TemplateView view;

    TemplateSelectListener(TemplateView templateView) {
        this.view = templateView;
    }

    @Override
    public void onImageLongClick(int i) {
        if (this.view.popupWindow != null && this.view.popupWindow.isShowing()) {
            this.view.popupWindow.dismiss();
        }
        // The menu closes before the swap source is marked, since closing it clears the selection.
        this.view.hideImageMenu();
        this.view.longPressActive = true;
        this.view.selectedImageView = this.view.imageViews[i];
        this.view.selectedImageView.setDrowRectangle(true);
        this.view.selectedImageView.setDrawLineMode(-65536);
        this.view.setOriginalView();
        if (this.view.itemActionListener != null) {
            this.view.itemActionListener.onItemAction(this.view.imageViews[i], 2, this.view.imageSources[i]);
        }
    }
}
