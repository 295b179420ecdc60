/*
 * Keeps the rate prompt's counters and flag as strings in the "labrate_prefs" store through
 * PrefsHelper, parsing them as long values. Values that fail to parse count as 0.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

public class RatePrefs {

    /**
     * Returns the stored count and seeds "0" when nothing is stored yet; an unparsable value
     * returns 0 without being rewritten.
     */
    public static long getTotalShowCount(Context ctx) {
        String shown = PrefsHelper.getString(ctx, "labrate_prefs", "total_show");
        if (!TextUtils.isEmpty(shown)) {
            try {
                return Long.parseLong(shown);
            } catch (Exception e) {}
        } else {
            PrefsHelper.putString(ctx, "labrate_prefs", "total_show", "0");
        }
        return 0;
    }

    /**
     * True when the value is missing, empty, 0 or not a number, and false for any other number,
     * such as the "1" written by setDontShowAgain.
     */
    public static boolean isDontShowAgain(Context ctx) {
        String enable = PrefsHelper.getString(ctx, "labrate_prefs", "rate_dont_show_again");
        if (!TextUtils.isEmpty(enable)) {
            long val = 0;
            try {
                val = Long.parseLong(enable);
            } catch (Exception e) {}
            if(val == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static void setDontShowAgain(Context ctx) {
        PrefsHelper.putString(ctx, "labrate_prefs", "rate_dont_show_again", "1");
    }

    /**
     * Writes "0" on the first call and raises it to "1" on a later call while it is below 1, so
     * the value goes from empty to 0, then 1, and then stays at 1.
     */
    public static void recordUserEnter(Context ctx) {
        String userEnter = PrefsHelper.getString(ctx, "labrate_prefs", "user_enter_cnt");
        if (TextUtils.isEmpty(userEnter)) {
            PrefsHelper.putString(ctx, "labrate_prefs", "user_enter_cnt", "0");
        } else {
            long val = 0;
            try {
                val = Long.parseLong(userEnter);
            } catch (Exception e) {}
            if (val < 1) {
                PrefsHelper.putString(ctx, "labrate_prefs", "user_enter_cnt", "1");
            }
        }
    }

    /**
     * Read-then-write: a stored "4" becomes "5", and a missing or unparsable value becomes "1".
     */
    public static void incrementTotalShow(Context ctx) {
        PrefsHelper.putString(ctx, "labrate_prefs", "total_show", "" + (getTotalShowCount(ctx) + 1));
    }
}
