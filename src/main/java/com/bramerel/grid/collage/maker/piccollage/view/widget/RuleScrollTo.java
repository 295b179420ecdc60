/*
 * Runnable that smooth-scrolls the RuleView's scroll view to an x position fixed at construction,
 * keeping y at 0.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

class RuleScrollTo implements Runnable {
    final RuleView ruleView;
    final int position;

    RuleScrollTo(RuleView ruleView, int position) {
        this.ruleView = ruleView;
        this.position = position;
    }

    @Override
    public void run() {
        ruleView.scrollView.smoothScrollTo(position, 0);
    }
}
