/*
 * Connects the white beauty panel to BeautyFunView. A chosen filter is applied to sourceBitmap and
 * previewed as filteredBitmap without replacing the source, so filters never stack. onReset
 * commits that result through onResult, and onClose ends the panel with the image unchanged.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

import org.galmerix.instafilter.FilterHelper;
import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterFactory;
import org.galmerix.lib.resource.BMWBRes;

class BeautyFunWhiteBeautyListener implements WhiteBeautyBar.WhiteBeautyListener {
    final BeautyFunView.WhiteBeautyClickListener listener;

    BeautyFunWhiteBeautyListener(BeautyFunView.WhiteBeautyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReset() {
        // Commits only a real change. A missing, recycled or unchanged filtered bitmap skips
        // onResult, so the panel stays open.
        if (!(this.listener.beautyFunView.filteredBitmap == null || this.listener.beautyFunView.filteredBitmap.isRecycled() || this.listener.beautyFunView.filteredBitmap == this.listener.beautyFunView.sourceBitmap)) {
            this.listener.beautyFunView.onResult(this.listener.beautyFunView.filteredBitmap);
        }
    }

    @Override
    public void onClose() {
        // Passing the unchanged source through onResult closes the panel without altering the
        // image.
        this.listener.beautyFunView.onResult(this.listener.beautyFunView.sourceBitmap);
    }

    @Override
    public void onFilterSelected(BMWBRes filter) {
        if (filter != null) {
            GPUFilterRes filterSource = (GPUFilterRes) filter;
            // Original never sets a manager name, so it is applied by filter type. Ice and Romance
            // carry an asset path, which GPUFilterFactory turns into the filter.
            if (filterSource.getManagerName() == null || filterSource.getManagerName().length() <= 0) {
                this.listener.beautyFunView.filteredBitmap  = FilterHelper.applyFilterType(this.listener.beautyFunView.context, this.listener.beautyFunView.sourceBitmap, filterSource.getFilterType());
            } else {
                this.listener.beautyFunView.filteredBitmap  = FilterHelper.applyFilter(this.listener.beautyFunView.sourceBitmap, GPUFilterFactory.createFilter(PhotoCollageApplication.getAppContext(), filterSource.getManagerName()));
            }
            // The preview changes only for a usable result; otherwise the earlier preview stays.
            if (!(this.listener.beautyFunView.filteredBitmap == null || this.listener.beautyFunView.filteredBitmap.isRecycled())) {
                this.listener.beautyFunView.previewImage.setImageBitmap(this.listener.beautyFunView.filteredBitmap);

            }
        }
    }
}
