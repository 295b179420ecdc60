/*
 * Closes any open editor, picks a new random compose index for the collage view, then resets the
 * layout, lays it out again at the host's size and redraws it.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.view.View;

import java.util.Random;

/**
 * Change the layout or decoration by random logic.
 */
class RandomComposeClickListener implements View.OnClickListener {

    final TemplateFreeCollageActivityNew host;

    RandomComposeClickListener(TemplateFreeCollageActivityNew activityHost) {
        this.host = activityHost;
    }

    @Override
    public void onClick(View arg0) {

        host.onEditorClose();

        Random random = new Random();
        int i = 0;
        int countStickers = host.freeView.getStickerFreeCount();
        int composeIndex = host.freeView.getComposeIndex();
        // With more than one sticker, the draw is 0 to 4, and a draw equal to the current index
        // moves up by one. For example, current 2 drawn 2 gives 3, so 5 is reached only when the
        // current index is 4.
        if (countStickers > 1) {

            i = random.nextInt(5);
            if (i == composeIndex) {
                i++;
                if (i > 5) {
                    i = i - 2;
                }
            }

        } else {
            // random 0,1
            i = random.nextInt(2);
            // With one sticker or none, the draw is 0 or 1, and a repeat is bumped by one. So
            // current 0 drawn 0 gives 1, and current 1 drawn 1 gives 2.
            if (i == composeIndex) {
                i++;
                if (i > 2) {
                    i = i - 2;
                }
            }

        }
        composeIndex = i;

        host.freeView.setComposeIndex(composeIndex);
        host.freeView.resetLayout();

        host.freeView.layoutCompose(host.viewWidth, host.viewHeight);
        host.freeView.invalidate();

    }


}
