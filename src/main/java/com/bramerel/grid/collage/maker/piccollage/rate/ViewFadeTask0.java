package com.bramerel.grid.collage.maker.piccollage.rate;

class ViewFadeTask0 implements Runnable {

    final RateDialogFragment dialog;

    ViewFadeTask0(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        // Animates the first star with 248 as the animation value.
        dialog.animateStar(dialog.stars[0], 248);
    }
}
