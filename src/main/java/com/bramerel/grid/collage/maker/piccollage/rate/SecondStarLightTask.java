/*
 * A Runnable that, when run, animates the second star (index 1) of a RateDialogFragment through
 * animateStar with the value 248.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

class SecondStarLightTask implements Runnable {

    final RateDialogFragment dialog;

    SecondStarLightTask(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        dialog.animateStar(dialog.stars[1], 248);
    }
}
