/*
 * Inflates a selector layout and fills its container with two BMSticker2IconItemView children that
 * share the space equally, then gives the container a minimum width.
 */
package com.galmerix.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galmerix.libsticker.sticker2.BMSticker2IconItemView;

import org.galmerix.lib.util.ScreenUtils;

public class BMStickerLibChooseView2 extends FrameLayout {

    public BMStickerLibChooseView2(Context context) {
        super(context);
        initView(context);
    }


    public BMStickerLibChooseView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The inflated layout that the item views are added to.
     */
    private LinearLayout container;

    private void initView(Context context) {

        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.bm_view_selector_sticker, this, true);

        container = (LinearLayout) findViewById(R.id.ly_container);

        BMSticker2IconItemView itemView = new BMSticker2IconItemView(getContext());
        // -1 is MATCH_PARENT for both sizes, and weight 1 on each item splits the container's free
        // space evenly between the two.
        LinearLayout.LayoutParams item1LayoutParams = new LinearLayout.LayoutParams(-1, -1, 1);
        container.addView(itemView, item1LayoutParams);

        BMSticker2IconItemView itemView2 = new BMSticker2IconItemView(getContext());
        LinearLayout.LayoutParams item2LayoutParams = new LinearLayout.LayoutParams(-1, -1, 1);
        container.addView(itemView2, item2LayoutParams);

        // The minimum width is 100 dp, converted to pixels through ScreenUtils.
        container.setMinimumWidth(ScreenUtils.dip2pxFloat(getContext(), 100.0F));

    }

}
