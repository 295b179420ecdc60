/*
 * Scroller whose startScroll can be forced to finish at once. While instant is set, the requested
 * duration is replaced by 0, so the scroll jumps straight to its end. Otherwise it animates with
 * quintic ease-out unless another interpolator is passed in.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ToggleableScroller extends Scroller {
	/**
	 * The interpolator holds no state, so one instance is shared by all scrollers.
	 */
	private static final Interpolator DEFAULT_INTERPOLATOR = new QuinticEaseOutInterpolator();
	public boolean instant;

	public ToggleableScroller(Context context) {
		this(context, DEFAULT_INTERPOLATOR);
	}

	public void setInstant(boolean instant) {
		this.instant = instant;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Only startScroll is affected; fling and other Scroller calls keep their normal timing.
		if (instant) {
			super.startScroll(startX, startY, dx, dy, 0);
		} else {
			super.startScroll(startX, startY, dx, dy, duration);
		}
	}

	public ToggleableScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

}
