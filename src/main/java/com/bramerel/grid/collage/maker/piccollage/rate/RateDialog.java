package com.bramerel.grid.collage.maker.piccollage.rate;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * The rating dialog opened on request, from the settings screen: the context must be a
 * FragmentActivity.
 */
public class RateDialog {
    private final Context context;

    public RateDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // The cast throws ClassCastException for any other context, such as an application
        // context.
        new RateController(false).showRateDialog((FragmentActivity) context, false);
    }
}
