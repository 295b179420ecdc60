package com.bramerel.grid.collage.maker.piccollage.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's click events: each counts one under its own analytics id, the value saying which
 * button or item it was.
 */
public class AnalyticsEvents {

    public static void logFunctionClick(Context context, String value) {
        log(context, "function_click", value);
    }

    public static void logEditClick(Context context, String value) {
        log(context, "edit_click", value);
    }

    public static void logShareClick(Context context, String value) {
        log(context, "share_click", value);
    }

    public static void logStickerApply(Context context, String value) {
        log(context, "sticker_apply", value);
    }

    private static void log(Context context, String eventId, String value) {
        Map<String, String> map = new HashMap<String, String>();
        // The map is keyed by the event id itself, so each event carries its value under one
        // attribute of the same name.
        map.put(eventId, value);
        // The trailing 1 is the counted amount, so every call adds one.
        MobclickAgent.onEventValue(context, eventId, map, 1);
    }
}
