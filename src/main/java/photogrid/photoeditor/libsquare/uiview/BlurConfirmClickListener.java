/*
 * Forwards a tap on the blur panel's confirm control to that panel's listener as a close request,
 * and does nothing while no listener is registered.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class BlurConfirmClickListener implements View.OnClickListener {

    final SquareUiBlurAdjustView blurAdjust;

    BlurConfirmClickListener(SquareUiBlurAdjustView squareUiBlurAdjustView) {
        this.blurAdjust = squareUiBlurAdjustView;
    }

    @Override
    public void onClick(View v) {
        if (blurAdjust.listener != null) {
            blurAdjust.listener.onCloseClicked();
        }
    }
}
