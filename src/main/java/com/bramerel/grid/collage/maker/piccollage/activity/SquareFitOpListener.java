package com.bramerel.grid.collage.maker.piccollage.activity;

import android.os.Handler;

import com.bramerel.grid.collage.maker.piccollage.view.FitView;
import com.bramerel.grid.collage.maker.piccollage.view.SingleFitOpView;

/**
 * Connects the fit panel to the square editor. While the panel is open, currentFitState and
 * fitScale follow the panel; fitState keeps the state the panel opened with and maxScale the
 * committed scale.
 */
class SquareFitOpListener implements SingleFitOpView.FitLayoutListener {
	final SquareActivity activity;

	SquareFitOpListener(SquareActivity SquareActivity) {
		activity = SquareActivity;
	}

	@Override
	public void onCancelled() {
		// Cancel restores the state the panel opened with and the committed scale, turns square mode
		// on only when that state is ORIGINAL, and lays the canvas out again for them.
		activity.currentFitState = activity.fitState;
		if (activity.currentFitState == FitView.FitState.ORIGINAL) {
			activity.squareMode = true;
		} else {
			activity.squareMode = false;
		}
		activity.fitScale = activity.maxScale;
		activity.setFitOpHidden(true);
		activity.showBottomBar();
		activity.applyFitState(activity.currentFitState);
		activity.updateSquareMode(activity.squareMode);
	}

	@Override
	public void onFitConfirmed() {
		activity.setFitOpHidden(true);
		activity.showBottomBar();
		// Confirm commits the working values; the later calls read the committed ones.
		activity.currentFitState = activity.fitState;
		activity.maxScale = activity.fitScale;
		activity.applyFitState(activity.fitState);
		activity.updateSquareMode(activity.squareMode);
		activity.setTouchLocked(activity.squareMode);
	}

	@Override
	public void onFitStateChanged(FitView.FitState fitstate) {
		activity.currentFitState = fitstate;
		if (fitstate == FitView.FitState.ORIGINAL) {
			activity.updateSquareMode(true);
			activity.setTouchLocked(true);
			// The rescale is posted 100 ms later rather than run at once after setOrignial.
			activity.canvasView.setOrignial();
			android.os.Handler handler = new Handler(activity.getMainLooper());
			handler.postDelayed(new ScaleRefreshRunnable(this), 100L);
		} else {
			activity.applyScale(activity.maxScale, activity.currentFitState, true);
		}
	}

	@Override
	public void onProgressChanged(int i) {
		activity.setTouchLocked(false);
		// progress 50 is the neutral midpoint; values around it map to a relative scale factor
		float f = (activity.fullScale - 1.0F) / 50F;
		float f1;
		// When fullScale is 1 the step is zero, so a fixed 1/100 step is used: i = 0 gives about
		// 0.505.
		if (f == 0.0F) {
			float f2;
			if (i >= 50) {
				f2 = i - 50;
			} else {
				// Below 50 the offset uses 49.5, so 49 gives -0.5, not -1.
				f2 = (float) i - 49.5F;
			}
			f1 = f2 / 100F;
		} else {
			f1 = f * (float) (i < 50 ? (float) i - 49.5F : i - 50);
		}
		// Dividing by getSizeScale makes the requested factor absolute rather than relative to the
		// current scale.
		activity.canvasView.scale((1.0F + f1) / activity.canvasView.getSizeScale());
	}

	@Override
	public void onScaleChanged(float f) {
		activity.fitScale = f;
		activity.applyScale(activity.fitScale, activity.currentFitState, false);
	}
}
