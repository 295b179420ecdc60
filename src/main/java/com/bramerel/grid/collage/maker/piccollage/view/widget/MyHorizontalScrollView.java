/*
 * A horizontal scroll view that passes every scroll offset change to a single registered listener,
 * after the base class has handled it.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 需要监听HorizontalScrollView的View滚动变化的回调方法
 *
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    /**
     * Holds at most one listener; null means changes are not reported.
     */
    private OnScrollListener scrollListener = null;

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写onScrollChanged()方法,把当前的滚动坐标通过接口回调出去
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base class runs first, so its own scroll handling finishes before the listener hears
        // of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (null != scrollListener) {
            // 通知通过setOnScrollListener()注册的监听器
            scrollListener.onScrolled(x, y, oldx, oldy);
        }
    }

    // 回调接口
    public interface OnScrollListener {
        /**
         * x and y are the new scroll offsets, and oldx and oldy are the previous ones, as the
         * framework passes them to onScrollChanged.
         */
        public void onScrolled(int x, int y, int oldx, int oldy);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
