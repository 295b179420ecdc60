package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;

/**
 * Turns the sticker pages. The pager's scroller is swapped for a ToggleableScroller so that a
 * jump can land at once while a smooth turn eases out.
 */
class PageController {
    private final ViewPager viewPager;
    private ToggleableScroller scroller;

    PageController(ViewPager viewPager) {
        this.viewPager = viewPager;
        try {
            // mScroller is the pager's private field; if it is missing or inaccessible the catch
            // keeps the default scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new ToggleableScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (Exception e) {
            // the pager keeps its own scroller
            scroller = null;
        }
    }

    void setCurrentPage(int page, boolean smooth) {
        if (scroller != null) {
            // Must be set before setCurrentItem, which starts the scroll.
            scroller.setInstant(!smooth);
        }
        viewPager.setCurrentItem(page, smooth);
    }
}
