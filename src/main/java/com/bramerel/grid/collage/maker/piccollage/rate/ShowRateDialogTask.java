/*
 * A delayed task that shows the rating dialog on the stored context unless that activity is
 * finishing. It passes the inverse of the controller's shareStyle as useAltIcon.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

class ShowRateDialogTask implements Runnable {
    final RateController rateController;
    final Context context;

    ShowRateDialogTask(RateController controller,Context context) {
        this.rateController = controller;
        this.context = context;
    }

    @Override
    public void run() {
        // The context must be a FragmentActivity; any other type makes this cast throw
        // ClassCastException.
        if (!((FragmentActivity) context).isFinishing()) {
            rateController.showRateDialog((FragmentActivity) context, !rateController.shareStyle);
        }
    }
}
