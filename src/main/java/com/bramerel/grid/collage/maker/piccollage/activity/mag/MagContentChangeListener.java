/*
 * Routes taps from MagView to ThemeActivity's bottom panels. A tap on a selected photo toggles the
 * tool panel for that photo. A tap on an unselected one toggles the photo select panel, closing
 * the tool panel first. Swap selection goes to the photo select view, and a text tap opens the
 * text editor for that text.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.Rect;

import com.velrara.squaremaker.mag.view.EditTextView;
import com.velrara.squaremaker.mag.view.MagView;

import java.util.Calendar;

/**
 * Handles taps on collage photos and texts, and swaps.
 */
class MagContentChangeListener implements MagView.OnPhotoClickListener {
    final ThemeActivity activity;

    MagContentChangeListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(boolean selected, int i, Rect rect) {
        // An open photo select panel is closed first; otherwise the tool panel opens for photo i
        // at rect if it is absent and closes if it is present. These taps are not debounced.
        if (selected) {
            if (activity.panelContainer.indexOfChild(activity.photoSelectView) != -1) {
                if (activity.magView != null && activity.magView.getDrawView() != null) {
                    activity.magView.getDrawView().setDrawLinefalse();
                }
                activity.resetBottomPanel();
            } else if (activity.magToolView == null || activity.panelContainer.indexOfChild(activity.magToolView) == -1) {
                activity.showToolPanel(i, rect);
            } else {
                if (activity.magView != null && activity.magView.getDrawView() != null) {
                    activity.magView.getDrawView().setDrawLinefalse();
                }
                activity.resetBottomPanel();
            }
        } else {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // Unselected taps are debounced by 500 ms, and lastClickTime moves only on accepted
            // taps: after a tap accepted at 1000 ms, one at 1300 is ignored and one at 1600
            // passes.
            if (currentTimeMillis - activity.lastClickTime > 500) {
                activity.lastClickTime = currentTimeMillis;
                if (!(activity.magToolView == null || activity.panelContainer.indexOfChild(activity.magToolView) == -1)) {
                    if (!(activity.magView == null || activity.magView.getDrawView() == null)) {
                        activity.magView.getDrawView().setDrawLinefalse();
                    }
                    activity.resetBottomPanel();
                }
                if (activity.panelContainer.indexOfChild(activity.photoSelectView) == -1) {
                    activity.showPhotoSelectPanel();
                } else {
                    if (!(activity.magView == null || activity.magView.getDrawView() == null)) {
                        activity.magView.getDrawView().setDrawLinefalse();
                    }
                    activity.resetBottomPanel();
                }
            }
        }
    }

    @Override
    public void onSwapMove(int from, int to) {
    }

    @Override
    public void onSwapCancel() {
    }

    @Override
    public void onSwapSelected(int from, int to) {
        activity.photoSelectView.setSwapSelectIndex(from, to);
    }

    @Override
    public void onTextClick(EditTextView view) {
        activity.showTextEditPanel(view);
    }
}
