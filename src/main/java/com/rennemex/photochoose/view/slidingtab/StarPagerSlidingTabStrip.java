package com.rennemex.photochoose.view.slidingtab;

import android.content.Context;
import android.util.AttributeSet;

import com.rennemex.sysphotoselector.BMPagerSlidingTabStrip;

/**
 * The sliding tab strip under the name the tabbed pickers use.
 */
public class StarPagerSlidingTabStrip extends BMPagerSlidingTabStrip {

    public StarPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public StarPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
