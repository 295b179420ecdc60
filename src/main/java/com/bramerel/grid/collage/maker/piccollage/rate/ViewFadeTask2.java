package com.bramerel.grid.collage.maker.piccollage.rate;

class ViewFadeTask2 implements Runnable {

    final RateDialogFragment dialog;

    ViewFadeTask2(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        // Animates the third star with 248 as the animation value.
        dialog.animateStar(dialog.stars[2], 248);
    }
}
