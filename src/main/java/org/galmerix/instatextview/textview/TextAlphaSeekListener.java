/*
 * Sets text alpha as the inverse of the seek bar progress and redraws.
 */
package org.galmerix.instatextview.textview;

import android.widget.SeekBar;

/**
 * Text alpha seekbar listener
 */
class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener{
    final BM_BasicShadowView view;

    TextAlphaSeekListener(final BM_BasicShadowView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {

        // Higher progress means more transparency. For example, progress 0 gives alpha 255 and
        // progress 55 gives 200.
        view.textView.setTextAlpha(255 - progress);
        view.textView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }
}
