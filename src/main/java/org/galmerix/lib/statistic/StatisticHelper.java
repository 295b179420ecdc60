package org.galmerix.lib.statistic;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports that an app screen was opened, with the folder its saved pictures go to, to the
 * analytics stand-in.
 */
public class StatisticHelper {
    /**
     * Empty until setRecDir is called. register sends whatever value is current at that moment.
     */
    private static String recDir = "";

    public static void setRecDir(String dir) {
        recDir = dir;
    }

    public static void register(String appName, Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("app", appName);
        map.put("rec_dir", recDir);
        // Each call reports one event with the value 1.
        MobclickAgent.onEventValue(context, "statistic_register", map, 1);
    }
}
