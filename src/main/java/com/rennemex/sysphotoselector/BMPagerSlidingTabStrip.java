package com.rennemex.sysphotoselector;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page titled with the page title, scrolling with the
 * pager and underlining the current page.
 */
public class BMPagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Told when the tab of the page already shown is tapped again.
     */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    final LinearLayout tabsContainer;
    ViewPager pager;
    OnTabReselectedListener tabReselectedListener;

    int currentPosition = 0;
    float currentPositionOffset = 0f;
    int scrollOffset = 0;
    boolean paddingMiddle = false;
    int paddingLeft = 0;
    int paddingRight = 0;

    private int lastScrollX = 0;
    private int indicatorColor = 0xFF666666;
    private int dividerColor = 0x1A000000;
    private int selectedTextColor = 0xFF333333;
    private int textColor = 0xFF999999;
    private final int indicatorHeight;
    private final int dividerPadding;
    private final int tabPadding;
    private final Paint rectPaint = new Paint();
    private final Paint dividerPaint = new Paint();

    public BMPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public BMPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(3);
        dividerPadding = dp(12);
        tabPadding = dp(16);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener(this));
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new AdapterObserver(this));
        }
        notifyDataSetChanged();
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        this.tabReselectedListener = listener;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextColor(textColor);
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
        }
    }

    /**
     * Scrolls so the tab at position, moved on by offset pixels, sits scrollOffset from the left.
     */
    void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Shows a tab as not selected.
     */
    void notSelected(View tab) {
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(textColor);
        }
    }

    /**
     * Shows the tab at position as the selected one and the others as not.
     */
    void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (i == position) {
                if (tab instanceof TextView) {
                    ((TextView) tab).setTextColor(selectedTextColor);
                }
            } else {
                notSelected(tab);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left + paddingLeft, height - indicatorHeight, right + paddingLeft, height, rectPaint);
        dividerPaint.setColor(dividerColor);
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight() + paddingLeft, dividerPadding, tab.getRight() + paddingLeft, height - dividerPadding, dividerPaint);
        }
    }

    static class AdapterObserver extends DataSetObserver {
        final BMPagerSlidingTabStrip strip;

        AdapterObserver(BMPagerSlidingTabStrip strip) {
            this.strip = strip;
        }

        @Override
        public void onChanged() {
            strip.notifyDataSetChanged();
        }
    }

    static class PageListener implements ViewPager.OnPageChangeListener {
        final BMPagerSlidingTabStrip strip;

        PageListener(BMPagerSlidingTabStrip strip) {
            this.strip = strip;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (strip.tabsContainer.getChildCount() <= position) {
                return;
            }
            strip.currentPosition = position;
            strip.currentPositionOffset = positionOffset;
            int width = strip.tabsContainer.getChildAt(position).getWidth();
            strip.scrollToChild(position, (int) (positionOffset * width));
            strip.invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                strip.scrollToChild(strip.pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            strip.updateSelection(position);
        }
    }
}
