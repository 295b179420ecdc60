/*
 * A Runnable that, when run, animates the first star (index 0) of a RateDialogFragment through
 * animateStar with the value 248.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

class FirstStarLightTask implements Runnable {

    final RateDialogFragment dialog;

    FirstStarLightTask(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        dialog.animateStar(dialog.stars[0], 248);
    }
}
