/*
 * A Runnable that, when run, animates the fourth star (index 3) of a RateDialogFragment through
 * animateStar with the value 248.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

class FourthStarLightTask implements Runnable {

    final RateDialogFragment dialog;

    FourthStarLightTask(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        dialog.animateStar(dialog.stars[3], 248);
    }
}
