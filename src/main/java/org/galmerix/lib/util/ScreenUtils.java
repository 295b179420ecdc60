/*
 * Every method reads the context's current DisplayMetrics afresh through metrics(), so results
 * follow the resources of whatever context is passed in, and nothing is cached between calls.
 * dip2px is the one dp-to-px conversion and px2dip the one px-to-dp conversion; the other
 * converters and size getters forward to these two or to the raw widthPixels and heightPixels. The
 * dp screen sizes pass the pixel sizes through px2dip.
 */
package org.galmerix.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversions from the context's display metrics; px results are rounded
 * to the nearest pixel.
 */
public class ScreenUtils {

    /**
     * Protected so the alias classes can extend it without being instantiated directly.
     */
    protected ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    /**
     * The int argument widens to float, so the result matches dip2px exactly.
     */
    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dip2pxFloat(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // At density 2.625, 1080px gives 411.43 plus 0.5, which truncates to 411.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * The px-to-dp rounding of px2dip applies here too.
     */
    public static int getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidth(context));
    }

    public static int getScreenHeightDp(Context context) {
        return px2dip(context, getScreenHeight(context));
    }

    public static int getScreenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int screenHeightDp(Context context) {
        return getScreenHeightDp(context);
    }
}
