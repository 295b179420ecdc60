/*
 * Applies the seek bar progress as the text view's line spacing offset, converted through
 * ScreenUtils.dip2px with the view's context, then redraws.
 */
package org.galmerix.instatextview.textview;

import android.widget.SeekBar;

import org.galmerix.lib.util.ScreenUtils;

/**
 * View line spacing listener
 */
class StokeLineSpacingListener implements SeekBar.OnSeekBarChangeListener{
    final BM_BasicStokeView3 view;

    StokeLineSpacingListener(final BM_BasicStokeView3 view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {

        // Runs for every progress change, whether from the user or from code, since fromUser is
        // not checked.
        view.textView.setLineSpaceOffset(ScreenUtils.dip2px(view.getContext(), progress));
        view.textView.invalidate();

    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }
}
