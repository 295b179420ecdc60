package app.collage.core;

import android.content.Context;

import com.galdato.libfreecollage.config.DeviceConfig;

/**
 * The grid editor's device settings, read from DeviceConfig: the output size for a quality and
 * whether the device has little memory.
 */
public class AppConfig {

    /** True on a low-memory device; like DeviceConfig, true until init runs. */
    public static boolean lowResolution = DeviceConfig.lowMemory;

    /**
     * Detects the memory class first, so lowResolution takes the detected value and not the one
     * read when the class loaded.
     */
    public static void init(Context context) {
        DeviceConfig.detectMemoryClass(context);
        lowResolution = DeviceConfig.lowMemory;
    }

    /** The longest side, in pixels, for "middle" or "high" quality output. */
    public static int getImageSize(String quality) {
        // Other quality names are passed to DeviceConfig as they are.
        return DeviceConfig.getSizeForQuality(quality);
    }
}
