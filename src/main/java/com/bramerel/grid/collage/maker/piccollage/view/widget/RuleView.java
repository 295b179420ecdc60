package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.text.DecimalFormat;

/**
 * A horizontal ruler: a scrollable strip of ticks, one every unitWidth * scale pixels, that snaps
 * to the nearest tenth of a unit once a scroll comes to rest.
 */
public class RuleView extends FrameLayout {

    final HorizontalScrollView scrollView;
    final Handler handler = new Handler(Looper.getMainLooper());
    final DecimalFormat formatter = new DecimalFormat("0.0");
    float unitWidth = 10f;
    float scale;
    int lastScrollX = -1;
    private int unitCount = 100;
    private final TickView ticks;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scale = getResources().getDisplayMetrics().density;
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOnTouchListener(new ReleaseTouchListener(this));
        ticks = new TickView(context, this);
        scrollView.addView(ticks);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets how many units the ruler spans. */
    public void setUnitCount(int count) {
        unitCount = count;
        ticks.requestLayout();
    }

    /** Scrolls the ruler so value (in units) sits under its centre. */
    public void scrollToValue(float value) {
        handler.post(new RuleScrollTo(this, (int) (value * unitWidth * scale)));
    }

    /** The value, in units, under the ruler's centre. */
    public float getValue() {
        return scrollView.getScrollX() / (unitWidth * scale);
    }

    /** Starts polling once the finger lifts, so the fling's end is snapped. */
    void startSnap() {
        lastScrollX = -1;
        handler.removeCallbacksAndMessages(null);
        handler.post(new RuleScrollSync(this));
    }

    /** Calls the ruler's snap when a touch on the strip ends. */
    static class ReleaseTouchListener implements View.OnTouchListener {
        final RuleView ruleView;

        ReleaseTouchListener(RuleView ruleView) {
            this.ruleView = ruleView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ruleView.startSnap();
            }
            return false;
        }
    }

    /** The ticks themselves: a long one every ten units, a short one every unit. */
    static class TickView extends View {
        final RuleView ruleView;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TickView(Context context, RuleView ruleView) {
            super(context);
            this.ruleView = ruleView;
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(ruleView.scale);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The scroll view hands on its own width, which the ruler's is not yet on first measure.
            int pageWidth = MeasureSpec.getSize(widthMeasureSpec);
            int width = (int) (ruleView.unitCount * ruleView.unitWidth * ruleView.scale) + pageWidth;
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float step = ruleView.unitWidth * ruleView.scale;
            float start = ruleView.getWidth() / 2f;
            int h = getHeight();
            for (int i = 0; i <= ruleView.unitCount; i++) {
                float x = start + i * step;
                canvas.drawLine(x, h, x, i % 10 == 0 ? 0 : h / 2f, paint);
            }
        }
    }
}
