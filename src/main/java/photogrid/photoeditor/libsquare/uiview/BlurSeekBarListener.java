/*
 * Turns the blur panel's seek bar position into a ratio of progress divided by 100 and reports it
 * to the panel's listener. Every release reports the value, but during a drag only reaching zero
 * is reported.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.widget.SeekBar;

class BlurSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {

    final SquareUiBlurAdjustView blurAdjust;

    BlurSeekBarListener(SquareUiBlurAdjustView squareUiBlurAdjustView) {
        this.blurAdjust = squareUiBlurAdjustView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress,
                                  boolean fromUser) {
        // Progress is read from the panel's own seek bar, not from the argument; for example, a
        // progress of 50 gives 0.5.
        float value = (blurAdjust.seekBar.getProgress() / 100.0f);
        // While dragging, only reaching zero is reported right away
        if (value == 0.0f) {
            if (blurAdjust.listener != null) {
                blurAdjust.listener.onRatioChanged(value);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A release sends the final value, so a drag that ends at 30 reports 0.3 here, though no
        // call was made for it mid-drag.
        float value = (blurAdjust.seekBar.getProgress() / 100.0f);
        if (blurAdjust.listener != null) {
            blurAdjust.listener.onRatioChanged(value);
        }
    }
}
