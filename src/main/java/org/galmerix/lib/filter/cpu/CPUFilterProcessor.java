/*
 * Produces the CPU effect bitmaps selected by a CPUFilterType. applyFilter sends blur types to
 * FastBlurFilter with a fixed radius, sends sketch types to sketch with a colour flag and a
 * strength exponent, and hands every remaining type to filterFor. filterFor builds a
 * GPUFilterGroup of colour adjustments whose filter method is run on the source. sketch works on a
 * pixel array: it takes grey values, blurs their negative, then colour-dodges the two into a new
 * bitmap.
 */
package org.galmerix.lib.filter.cpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import org.galmerix.lib.filter.cpu.blur.FastBlurFilter;
import org.galmerix.lib.filter.gpu.adjust.BrightnessFilter;
import org.galmerix.lib.filter.gpu.adjust.ColorMatrixFilter;
import org.galmerix.lib.filter.gpu.adjust.ContrastFilter;
import org.galmerix.lib.filter.gpu.adjust.SaturationFilter;
import org.galmerix.lib.filter.gpu.adjust.ToneCurveFilter;
import org.galmerix.lib.filter.gpu.adjust.VignetteFilter;
import org.galmerix.lib.filter.gpu.adjust.WhiteBalanceFilter;
import org.galmerix.lib.filter.gpu.father.GPUFilterGroup;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * The CPU effects by type: blurs, a shadowed edge, pencil sketches, paper and old-photo looks
 * and colour looks. NOFILTER returns the source itself; every other type returns a new bitmap.
 */
public class CPUFilterProcessor {

    public static Bitmap applyFilter(Context context, Bitmap source, CPUFilterType type) {
        switch (type) {
            case NOFILTER:
                return source;
            case BLUR_FAST:
                // canReuseInBitmap is false, so the blur works on a copy and the source stays
                // untouched; both radii are at least 1, so blur never returns null here.
                return FastBlurFilter.blur(source, 12, false);
            case BLUR_RS:
                return FastBlurFilter.blur(source, 25, false);
            case SKETCH:
                return sketch(source, false, 1.0f);
            case CLASSICSKETCH:
                // A strength of 1.6 raises each dodge value to that power, for example 0.5 becomes
                // about 0.33, which gives darker strokes than SKETCH.
                return sketch(source, false, 1.6f);
            case COLORSKETCH:
                return sketch(source, true, 1.0f);
            default:
                return filterFor(type).filter(source);
        }
    }

    /** The colour look of a type that is computed pixel by pixel. */
    static GPUImageFilter filterFor(CPUFilterType type) {
        // Any name ending in _SHOT, DENIM2_SHOT included, scales its casts, temperatures or fade
        // by 1.3. For example, ROYAL_BLUE_SHOT shifts blue by 0.12 × 1.3 = 0.156.
        boolean shot = type.name().endsWith("_SHOT");
        float strength = shot ? 1.3f : 1.0f;
        GPUFilterGroup group = new GPUFilterGroup();
        switch (type) {
            case SHADOW:
                group.addFilter(new VignetteFilter(0.6f));
                break;
            case KRAFT:
                group.addFilter(new ColorMatrixFilter(ColorMatrixFilter.SEPIA, 1.0f));
                group.addFilter(new ColorMatrixFilter(identity(), new float[]{0.06f, 0.02f, -0.04f}, 1.0f));
                group.addFilter(new ContrastFilter(0.9f));
                break;
            case OLDPHOTO:
                group.addFilter(new ColorMatrixFilter(ColorMatrixFilter.SEPIA, 0.8f));
                group.addFilter(fade(0.12f));
                group.addFilter(new VignetteFilter(0.4f));
                break;
            case OLDMOVIE:
                group.addFilter(new SaturationFilter(0.0f, 0.0f, 0.0f));
                group.addFilter(new ContrastFilter(1.3f));
                group.addFilter(fade(0.08f));
                group.addFilter(new VignetteFilter(0.5f));
                break;
            case T7AM:
                group.addFilter(fade(0.1f));
                group.addFilter(new WhiteBalanceFilter(5800.0f, 10.0f));
                break;
            case Y1974:
            case Y1974_SHOT:
                group.addFilter(new ColorMatrixFilter(ColorMatrixFilter.SEPIA, 0.35f * strength));
                group.addFilter(fade(0.12f));
                break;
            case ABSINTH:
            case ABSINTH_SHOT:
                group.addFilter(new ColorMatrixFilter(identity(), new float[]{-0.04f * strength, 0.06f * strength, -0.03f * strength}, 1.0f));
                group.addFilter(new ContrastFilter(1.1f));
                break;
            case BUENOS_AIRES:
            case BUENOS_AIRES_SHOT:
                // Temperature is 5000 + 2000 × strength: 7000 K for the plain type and 7600 K for
                // the shot.
                group.addFilter(new WhiteBalanceFilter(5000.0f + 2000.0f * strength, 0.0f));
                group.addFilter(new SaturationFilter(1.15f, 1.15f, 1.15f));
                break;
            case DENIM:
            case DENIM_SHOT:
            case DENIM2_SHOT:
                group.addFilter(new SaturationFilter(0.7f, 0.7f, 0.7f));
                group.addFilter(new ColorMatrixFilter(identity(), new float[]{-0.03f * strength, 0.0f, 0.07f * strength}, 1.0f));
                break;
            case ROYAL_BLUE:
            case ROYAL_BLUE_SHOT:
                group.addFilter(new ColorMatrixFilter(identity(), new float[]{-0.05f * strength, -0.02f * strength, 0.12f * strength}, 1.0f));
                group.addFilter(new ContrastFilter(1.15f));
                break;
            case SMOKY:
            case SMOKY_SHOT:
                group.addFilter(new SaturationFilter(0.4f, 0.4f, 0.4f));
                group.addFilter(fade(0.15f * strength));
                break;
            case TOASTER:
            case TOASTER_SHOT:
                // Temperature is 7200 K for the plain type and 7860 K for the shot.
                group.addFilter(new WhiteBalanceFilter(5000.0f + 2200.0f * strength, 0.0f));
                group.addFilter(new VignetteFilter(0.4f));
                break;
            default:
                // B1 ... B8: black and white, contrast and brightness stepping with the number.
                int n = Integer.parseInt(type.name().substring(1));
                // Worked values: n = 2 gives contrast 1.06 and brightness +0.05, n = 3 gives 1.14
                // and −0.05, and n = 4 gives 1.22 and 0.
                group.addFilter(new SaturationFilter(0.0f, 0.0f, 0.0f));
                group.addFilter(new ContrastFilter(0.9f + 0.08f * n));
                group.addFilter(new BrightnessFilter((n % 3 - 1) * 0.05f));
                break;
        }
        return group;
    }

    private static float[] identity() {
        // A 3×3 identity in row order, so with it a ColorMatrixFilter keeps every channel as it is
        // apart from the three-value array passed with it.
        return new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1};
    }

    /** Lifted blacks: the curve starts at amount instead of 0. */
    private static GPUImageFilter fade(float amount) {
        ToneCurveFilter curve = new ToneCurveFilter();
        // Black maps to amount while white stays at 1; for example, fade(0.12) lifts pure black to
        // 0.12.
        curve.setRgbCurvePoints(new PointF[]{new PointF(0.0f, amount), new PointF(1.0f, 1.0f)});
        return curve;
    }

    /**
     * Pencil sketch: the grey picture divided by its blurred negative (colour dodge), so flat
     * areas go white and edges stay dark; strength darkens the strokes, colour keeps the hues.
     */
    static Bitmap sketch(Bitmap source, boolean colour, float strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        int[] inverted = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Luma with the 0.299/0.587/0.114 weights, giving a grey level from 0 to 255.
            int g = (int) (0.299f * ((c >> 16) & 0xff) + 0.587f * ((c >> 8) & 0xff) + 0.114f * (c & 0xff));
            grey[i] = g;
            int inv = 255 - g;
            // The negative is packed as an opaque ARGB pixel because blurPixels blurs packed
            // channels.
            inverted[i] = 0xff000000 | (inv << 16) | (inv << 8) | inv;
        }
        // The blur radius follows picture size: an 800×600 source gives 600 / 40 = 15, and small
        // pictures never go below 2.
        FastBlurFilter.blurPixels(inverted, w, h, Math.max(2, Math.min(w, h) / 40));
        for (int i = 0; i < pixels.length; i++) {
            // All channels of the blurred negative are equal, so the low byte alone gives its
            // value.
            int blurred = inverted[i] & 0xff;
            int g = grey[i];
            // Colour dodge, capped at 1. At blurred = 255 the divisor would be zero, so the value
            // is set to 1. Example: g = 50 with blurred = 100 gives 50 / 155 ≈ 0.32, a dark
            // stroke, while g = 100 with blurred = 155 gives 1, white.
            float dodge = blurred >= 255 ? 1.0f : Math.min(1.0f, g / (255.0f - blurred));
            dodge = (float) Math.pow(dodge, strength);
            int c = pixels[i];
            // Source alpha is carried over unchanged.
            int a = c & 0xff000000;
            if (colour) {
                // Each channel moves halfway towards white before the dodge darkens it; for
                // example, 100 becomes 255 − 155 × 0.5 = 177.
                int r = (int) (255 - (255 - ((c >> 16) & 0xff)) * 0.5f);
                int gr = (int) (255 - (255 - ((c >> 8) & 0xff)) * 0.5f);
                int b = (int) (255 - (255 - (c & 0xff)) * 0.5f);
                pixels[i] = a | ((int) (r * dodge) << 16) | ((int) (gr * dodge) << 8) | (int) (b * dodge);
            } else {
                int v = (int) (255 * dodge);
                pixels[i] = a | (v << 16) | (v << 8) | v;
            }
        }
        // A fresh ARGB_8888 bitmap receives the result, leaving the source untouched.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
