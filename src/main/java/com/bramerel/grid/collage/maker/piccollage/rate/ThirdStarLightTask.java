/*
 * A Runnable that, when run, animates the third star (index 2) of a RateDialogFragment through
 * animateStar with the value 248.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

class ThirdStarLightTask implements Runnable {

    final RateDialogFragment dialog;

    ThirdStarLightTask(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        dialog.animateStar(dialog.stars[2], 248);
    }
}
