/*
 * Drives tap selection in the template. A touch on image i makes it the selected view, clears the
 * outline of every image, and then toggles: if it was already outlined the image menu closes,
 * otherwise it is outlined again and the menu opens. On release, an outlined image outside
 * selection mode becomes a swap source. Any pending task is finished and taken off the queue, the
 * outline is redrawn with line mode -16711936, and the selection listener hears that a swap
 * started.
 */
package com.dordetra.bcollage.view;

import org.galmerix.lib.collagelib.LibBMMaskImageViewTouch;

class TemplateTouchListener implements LibBMMaskImageViewTouch.OnImageTouchListener {
    final TemplateView view;

    TemplateTouchListener(TemplateView templateView) {
        this.view = templateView;
    }

    @Override
    public void onImageSelected(int i) {
        this.view.selectedImageView = this.view.imageViews[i];
        // The outline state is read before the loop below clears it, because the toggle further
        // down depends on the old value.
        boolean drowRectangle = this.view.selectedImageView.getDrowRectangle();
        for (int j = 0; j < this.view.imageCount; j++) {
            this.view.imageViews[j].setDrowRectangle(false);
            this.view.imageViews[j].setDrawLineMode(-1);
        }
        if (this.view.selectionMode && !this.view.longPressActive) {
            this.view.refreshSelection(this.view.selectedImageView);
        }
        if (this.view.selectionListener != null) {
            this.view.selectionListener.onSelectionCleared(null);
        }
        if (drowRectangle) {
            this.view.hideImageMenu();
        } else {
            this.view.selectedImageView.setDrowRectangle(true);
            this.view.showImageMenu();
        }
        this.view.selectedBitmap = this.view.getSelBitmap();
        if (this.view.itemSelectedListener != null) {
            this.view.itemSelectedListener.onItemSelected(this.view.selectedImageView, this.view.imageSources[i]);
        }
    }

    @Override
    public void onTouchReleased(int i) {
        boolean drowRectangle = this.view.selectedImageView.getDrowRectangle();
        this.view.longPressActive = false;
        if (drowRectangle && !this.view.selectionMode) {
            if (this.view.pendingTask != null) {
                this.view.pendingTask.finish();
                this.view.taskQueue.remove(this.view.pendingTask);
                this.view.pendingTask = null;
            }
            this.view.selectedImageView.setDrowRectangle(true);
            this.view.selectedImageView.setDrawLineMode(-16711936);
            if (this.view.selectionListener != null) {
                this.view.selectionListener.onSwapStarted(null);
            }
        } else if (this.view.selectionListener != null) {
            this.view.selectionListener.onSelectionCleared(null);
        }
    }
}
