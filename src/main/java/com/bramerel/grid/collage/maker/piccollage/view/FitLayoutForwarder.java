/*
 * Forwards FitView's action callbacks to the owning SingleFitOpView's layout listener and does
 * nothing while none is set. Each callback is turned back into the FitState that the matching
 * FitView button applied: onOriginal becomes FIT, onFull becomes LEFT, onLeft becomes RIGHT,
 * onRight becomes FULL and onFit becomes ORIGINAL, and progress passes through unchanged. Changing
 * only one side of this mapping makes the layout listener see a different state from the one the
 * button chose.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

// 转发FitView的回调
class FitLayoutForwarder implements FitView.FitActionListener {

        final SingleFitOpView owner;

        FitLayoutForwarder(final SingleFitOpView owner) {
            this.owner = owner;
        }

        @Override
        public void onFit() {
            if (owner.layoutListener != null) {
                owner.layoutListener.onFitStateChanged(FitView.FitState.ORIGINAL);
            }
        }

        @Override
        public void onFull() {
            if (owner.layoutListener != null) {
                owner.layoutListener.onFitStateChanged(FitView.FitState.LEFT);
            }
        }

        @Override
        public void onLeft() {
            if (owner.layoutListener != null) {
                owner.layoutListener.onFitStateChanged(FitView.FitState.RIGHT);
            }
        }

        @Override
        public void onOriginal() {
            if (owner.layoutListener != null) {
                owner.layoutListener.onFitStateChanged(FitView.FitState.FIT);
            }
        }

        @Override
        public void onProgressChanged(int progress) {
            if (owner.layoutListener != null) {
                owner.layoutListener.onProgressChanged(progress);
            }
        }

        @Override
        public void onRight() {
            if (owner.layoutListener != null) {
                owner.layoutListener.onFitStateChanged(FitView.FitState.FULL);
            }
        }

}
