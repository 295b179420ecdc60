/*
 * Eases animations out: an input t becomes (t − 1)^5 + 1, so 0 maps to 0, 0.5 to 0.96875, and 1 to
 * 1.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		input -= 1.0f;
		return input * input * input * input * input + 1;
	}
}
