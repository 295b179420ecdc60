/*
 * A LinearLayout that scrolls its own content sideways by tracking drags in onInterceptTouchEvent
 * and flinging with a Scroller. ACTION_DOWN stops any running fling and records where and when the
 * gesture began. Each move larger than the threshold scrolls by the finger delta, clamped at the
 * left edge and at the point where the last child's right edge meets the screen's right edge. A
 * quick gesture that scrolled starts a fling on ACTION_UP, and computeScroll steps that fling
 * under the same two bounds.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.group;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import org.galmerix.lib.util.ScreenUtils;

public class InnerHorScrollView extends LinearLayout {
	private Scroller scroller;

	public InnerHorScrollView(Context context) {
		super(context);
		scroller = new Scroller(context);
	}
	
	@Override
	public void computeScroll() {
		super.computeScroll();
		// computeScrollOffset returns true while a fling is running and advances getCurrX to the
		// current position.
		if (scroller.computeScrollOffset()) {
			if (getScrollX() + scroller.getCurrX() < 0) {
				scroller.abortAnimation();
				scrollTo(0, 0);
			} else {
				// The last child's right edge on screen shows whether the content has run out on
				// the right. The gap deltaX is subtracted from scrollX to pull the content back: a
				// right edge at 1000 on a 1080-pixel screen gives deltaX 80.
				View childLast = getChildAt(getChildCount() - 1);
				int[] location = new int[2];
				childLast.getLocationOnScreen(location);

				if (location[0] + childLast.getWidth() <= ScreenUtils.getScreenWidth(getContext())) {
					scroller.abortAnimation();
					int deltaX = ScreenUtils.getScreenWidth(getContext()) - location[0] - childLast.getWidth();
					scrollTo(getScrollX() - deltaX, 0);
				} else {
					scrollTo(scroller.getCurrX(), scroller.getCurrY());
				}
			}
			// invalidate causes another draw, which calls computeScroll again until the scroller
			// finishes or is aborted.
			invalidate();
		}
	}

    /**
     * lastX is the x of the last recorded down or move event. accumulatedScroll keeps the scrollX
     * reached by plain drags. hasScrolled marks that the current gesture moved the content.
     */
    float lastX;
	float accumulatedScroll; //accumulated scroll
	boolean hasScrolled;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// delta is positive when the finger moves left, which raises scrollX. Moves under 20
			// pixels return before lastX is updated, so small moves add up until together they
			// pass the threshold.
			float delta = lastX - ev.getX();
			if (Math.abs(delta) < 20) {
				return super.onInterceptTouchEvent(ev);
			}
			if (getScrollX() + delta < 0) {
				scrollTo(0, 0);
				hasScrolled = true;
		    } else {
			    View childLast = getChildAt(getChildCount() - 1);
				int[] location = new int[2];
				childLast.getLocationOnScreen(location);

				// At the right bound, accumulatedScroll is reduced by the gap and the view scrolls
				// there. A rightward finger move (delta below zero) is still applied, so the
				// content can move back off the edge.
				if (location[0] + childLast.getWidth() <= ScreenUtils.getScreenWidth(getContext())) {
					int deltaX = ScreenUtils.getScreenWidth(getContext()) - location[0]- childLast.getWidth();
					accumulatedScroll -= deltaX;

					scrollTo((int) accumulatedScroll, 0);
					if (delta < 0) {
						scrollBy((int) delta, 0);
					    }

					hasScrolled = true;
					} else {
						scrollBy((int) delta, 0);
						accumulatedScroll = getScrollX();
						hasScrolled = true;
						}
				}

            lastX = ev.getX();
             return super.onInterceptTouchEvent(ev);
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			lastX = ev.getX();
			downX = ev.getX();
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			// After a scroll that took under 400 ms, the fling covers three times the whole drag
			// from the down point, over 500 ms. For example, a 100-pixel leftward swipe flings 300
			// pixels further.
			float deltaUp = downX - ev.getX();
			long duration = System.currentTimeMillis() - downTime;
			if (hasScrolled && duration < 400) {
				scroller.startScroll(getScrollX(), 0, (int) deltaUp * 3, 0, 500);
				invalidate();
			  }
			// Returning true on release after a scroll intercepts the up event, so the child under
			// the finger receives a cancel instead of treating the drag as a tap.
			if (hasScrolled) {
				hasScrolled = false;
				return true;
			  }
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * downX and downTime hold where and when the gesture started; ACTION_UP uses them to size the
	 * fling and to decide whether to start it.
	 */
	float downX;
	long downTime;
}
