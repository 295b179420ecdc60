package org.galmerix.instafilter;

/**
 * Maps the adjust bar's 0 to 100 slider values to the levels of the filters they drive. A
 * slider that starts at 50 maps 50 to the filter's neutral level; one that starts at 0 maps 0 to
 * it.
 */
public class FilterValueMapper {

    /** Brightness shift, -0.5 to 0.5. */
    public static float mapBrightness(int value) {
        // 0 gives -0.5, 50 gives 0 and 100 gives 0.5; values outside 0 to 100 are not clamped.
        return (value - 50) / 100.0f;
    }

    /** Contrast factor, 0.5 to 2. */
    public static float mapContrast(int value) {
        // 0 gives 0.5, 50 gives 1 from either branch, 100 gives 2, so the lower half moves half as
        // fast.
        return value <= 50 ? 0.5f + value / 100.0f : 1.0f + (value - 50) / 50.0f;
    }

    /** Exposure in stops, -1 to 1. */
    public static float mapExposure(int value) {
        // 0 gives -1, 50 gives 0, 100 gives 1.
        return (value - 50) / 50.0f;
    }

    /** A channel saturation factor, 0 to 2. */
    public static float mapFade(int value) {
        return value / 50.0f;
    }

    /** A channel saturation factor, 0 to 2. */
    public static float mapGrain(int value) {
        return value / 50.0f;
    }

    /** A channel saturation factor, 0 to 2. */
    public static float mapTone(int value) {
        return value / 50.0f;
    }

    /** Shadow lift, -1 to 1. */
    public static float mapShadows(int value) {
        return (value - 50) / 50.0f;
    }

    /** Tone intensity, 0 to 1. */
    public static float mapVignette(int value) {
        return value / 100.0f;
    }

    /** Hue turn in degrees, 0 to 360. */
    public static float mapHue(int value) {
        // 50 gives 180 and 100 gives a full 360 turn.
        return value * 3.6f;
    }

    /** Sharpness, -0.2 (soften) to 2; a centre-weight below -0.25 would stop being a blur. */
    public static float mapSaturation(int value) {
        // 0 gives -0.2, 50 gives 0, 100 gives 2; the lower half is scaled by 0.2, the upper by 2.
        return value < 50 ? (value - 50) / 50.0f * 0.2f : (value - 50) / 50.0f * 2.0f;
    }

    /** Warm tone level, 0 to 1. */
    public static float mapSharpen(int value) {
        return value / 100.0f;
    }

    /** Vignette, -1 (light corners) to 1 (dark corners). */
    public static float mapHighlights(int value) {
        return (value - 50) / 50.0f;
    }

    /** White balance tint, -100 (green) to 100 (magenta). */
    public static float mapTemperature(int value) {
        // 0 gives -100, 50 gives 0, 100 gives 100.
        return (value - 50) * 2.0f;
    }

    /** Haze removal strength, 0 to 1. */
    public static float mapHaze(int value) {
        return value / 100.0f;
    }
}
