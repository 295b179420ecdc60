/*
 * Runs once after the tab strip's first layout to set its horizontal padding and scroll offset. It
 * then scrolls to the pager's current page and marks that tab selected.
 */
package com.rennemex.sysphotoselector;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BMPagerSlidingTabStrip strip;

    TabLayoutListener(BMPagerSlidingTabStrip bMPagerSlidingTabStrip) {
        this.strip = bMPagerSlidingTabStrip;
    }

    @TargetApi(16)
    private void removeListenerApi16() {
        this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private void removeListenerLegacy() {
        this.strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View tab = this.strip.tabsContainer.getChildAt(0);
        // The listener removes itself at the start, so later layout passes don't reset the padding
        // or scroll again; the removal method used depends on the API level.
        if (Build.VERSION.SDK_INT < 16) {
            removeListenerLegacy();
        } else {
            removeListenerApi16();
        }
        if (this.strip.paddingMiddle) {
            // center the first tab horizontally
            this.strip.paddingLeft = (this.strip.getWidth() / 2) - (tab.getWidth() / 2);
            this.strip.paddingRight = this.strip.paddingLeft;
        }
        int left = this.strip.paddingLeft;
        int paddingTop = this.strip.getPaddingTop();
        this.strip.setPadding(left, paddingTop, this.strip.paddingRight, this.strip.getPaddingBottom());
        // A scroll offset of zero counts as unset; with the 1080 px strip and 440 px padding it
        // becomes 540 - 440 = 100.
        if (this.strip.scrollOffset == 0) {
            this.strip.scrollOffset = (this.strip.getWidth() / 2) - this.strip.paddingLeft;
        }
        int currentItem = this.strip.pager.getCurrentItem();
        this.strip.currentPosition = currentItem;
        // The offset is reset to zero so the scroll lands exactly on the current tab, not part way
        // toward the next one.
        this.strip.currentPositionOffset = 0.0f;
        this.strip.scrollToChild(this.strip.currentPosition, 0);
        this.strip.updateSelection(this.strip.currentPosition);
    }
}
