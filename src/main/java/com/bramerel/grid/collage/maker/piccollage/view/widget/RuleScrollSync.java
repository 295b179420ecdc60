/*
 * Polls the RuleView's horizontal scroll position every 50 ms until it stops changing, then snaps
 * the view to a rounded unit position.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.util.Log;

class RuleScrollSync implements Runnable {
    final RuleView ruleView;

    RuleScrollSync(RuleView ruleView) {
        this.ruleView = ruleView;
    }

    @Override
    public void run() {
        Log.i("RuleView", this.ruleView.scrollView.getScrollX() + "");
        if (ruleView.lastScrollX == ruleView.scrollView.getScrollX()) {
            // scrolling has stopped: snap to the nearest rounded position
            try {
                // Converts pixels to units: scrollX 47 with unitWidth * scale of 10 gives 4.7. The
                // formatter's rounding then decides x, and w maps x back to pixels, truncated by
                // the int cast.
                double x = Double.parseDouble(
                        ruleView.formatter.format(
                                ruleView.scrollView.getScrollX() / (ruleView.unitWidth * ruleView.scale)
                        )
                );

                int w = (int) (x * ruleView.unitWidth * ruleView.scale);
                org.galmerix.lib.screen.ScreenUtils.getScreenWidth(ruleView.getContext());
                ruleView.scrollView.smoothScrollTo(w, 0);
            } catch (NumberFormatException e) {
                // If the formatted text does not parse, the snap is skipped, but polling still
                // stops below.
                e.printStackTrace();
            }
            ruleView.handler.removeCallbacks(this);
        } else {
            ruleView.lastScrollX = ruleView.scrollView.getScrollX();
            ruleView.handler.postDelayed(this, 50);
        }
    }
}
