/*
 * Decides when to show the rating dialog and opens the app's store page. checkShareReward acts
 * only when RatePrefs.isDontShowAgain returns true. It then reads a share counter, stored as a
 * string in the photo_collage prefs, that alternates between 0 and 1. A missing or zero value
 * becomes 1, a 1 schedules the dialog a second later and resets the counter to 0, and 100 stops
 * the cycle. As a result, every second qualifying call shows the dialog.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

import java.util.HashMap;

public class RateController {

    boolean shareStyle = false;

    public RateController(boolean shareStyle) {

        this.shareStyle = shareStyle;
    }

    public void checkShareReward(Context context) {
        if (!RatePrefs.isDontShowAgain(context)) return;
        String shareTimes = PrefsHelper.getValue(context, "photo_collage",
                "photo_collage_share_into_num");
        // A stored value that is not a number makes parseInt throw NumberFormatException.
        if (shareTimes == null ||Integer.parseInt(shareTimes) == 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("photo_collage_share_into_num",String.valueOf(1));

            PrefsHelper.putValues(context,"photo_collage", params);
            return;
        }

        // A stored 100 ends the cycle. Values other than 0, 1 and 100 also pass through without
        // any change.
        if (Integer.parseInt(shareTimes) == 100) {
            return;
        }

        if (Integer.parseInt(shareTimes) == 1) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. The task runs after 1000 ms.
            new Handler().postDelayed(new ShowRateDialogTask(this, context), 1000);

            HashMap<String, String> params = new HashMap<>();
            params.put("photo_collage_share_into_num", String.valueOf(0));
            PrefsHelper.putValues(context,"photo_collage", params);
        }
    }


    public static void openStore(Context context) {
    try {
        // Opens the market details page for this package. If no app handles the market scheme, the
        // ActivityNotFoundException is caught and a short toast is shown instead.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=" + context.getPackageName())));
    } catch (ActivityNotFoundException e) {
        Toast.makeText(context, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
    }
}

    public void showRateDialog(FragmentActivity activity, boolean useAltIcon) {
        Log.i("apprate", "showDialog shareStyle:" + useAltIcon);
        RatePrefs.incrementTotalShow(activity);

        RateDialogFragment fragment = new RateDialogFragment();
        fragment.setUseAltIcon(useAltIcon);
        // Showing a DialogFragment after the activity's state is saved throws
        // IllegalStateException, so the dialog is skipped in that case.
        if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
            fragment.show(activity.getSupportFragmentManager(), RateDialogFragment.class.getName());
        }
    }
}
