/*
 * Picks output sizes from the memory flags in CollageMakerGalmeRixApplication and from screen
 * width, and can set its own memory flags from the ActivityManager memory class.
 */
package com.galdato.libfreecollage.config;

import android.app.ActivityManager;
import android.content.Context;

import com.galdato.libfreecollage.Application.CollageMakerGalmeRixApplication;
import com.galdato.libfreecollage.contracts.Configurable;
import com.galdato.libfreecollage.markers.ConfigSource;

import org.galmerix.lib.util.ScreenUtils;

public class DeviceConfig implements Configurable, ConfigSource {

    public static boolean lowMemory = true;
    public static boolean highMemory = false;
    public static boolean mediumMemory = false;

    /**
     * Labels are tested in order "high", "middle", "lower", so a label containing more than one
     * matches the first; for example, "middle" on a device with a 48 MB memory class gives 800.
     * Any other label gives 960, and a null label throws NullPointerException.
     */
    public static int getSizeForQuality(String quality) {
        if (quality.contains("high")) {
            return CollageMakerGalmeRixApplication.isLowMemory() ? 800 : (CollageMakerGalmeRixApplication.isHighMemory() ? 1280 : 960);
        } else if (quality.contains("middle")) {
            return CollageMakerGalmeRixApplication.isLowMemory() ? 600 : (CollageMakerGalmeRixApplication.isHighMemory() ? 960 : 800);
        } else if (quality.contains("lower")) {
            return CollageMakerGalmeRixApplication.isLowMemory() ? 480 : (CollageMakerGalmeRixApplication.isHighMemory() ? 800 : 612);
        } else {
            return 960;
        }
    }

    public static boolean isLargeScreen(Context context) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // For example, a width of 800 or more counts as large.
        return screenWidth >= 800;
    }

    /**
     * Uses the same thresholds as the application: 32 MB or less is low and 64 MB or more is high;
     * until this runs, lowMemory stays true.
     */
    public static void detectMemoryClass(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        lowMemory = am.getMemoryClass() <= 32;
        highMemory = am.getMemoryClass() >= 64;
        if (am.getMemoryClass() > 32 && am.getMemoryClass() < 64) {
            mediumMemory = true;
        }

    }
}
