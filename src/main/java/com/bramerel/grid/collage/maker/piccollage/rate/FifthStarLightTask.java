/*
 * A Runnable that, when run, animates the fifth star (index 4) of a RateDialogFragment through
 * animateStar with the value 248.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

class FifthStarLightTask implements Runnable {

    final RateDialogFragment dialog;

    FifthStarLightTask(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        dialog.animateStar(dialog.stars[4], 248);
    }
}
