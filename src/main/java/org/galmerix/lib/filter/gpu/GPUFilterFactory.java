package org.galmerix.lib.filter.gpu;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.galmerix.lib.filter.gpu.adjust.BrightnessFilter;
import org.galmerix.lib.filter.gpu.adjust.ColorMatrixFilter;
import org.galmerix.lib.filter.gpu.adjust.ContrastFilter;
import org.galmerix.lib.filter.gpu.adjust.SaturationFilter;
import org.galmerix.lib.filter.gpu.adjust.ToneCurveFilter;
import org.galmerix.lib.filter.gpu.adjust.ToneFilter;
import org.galmerix.lib.filter.gpu.adjust.VignetteFilter;
import org.galmerix.lib.filter.gpu.adjust.WhiteBalanceFilter;
import org.galmerix.lib.filter.gpu.father.GPUFilterGroup;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Builds filters: from a Photoshop curves file (.acv) in the assets, or a named look from its
 * GPUFilterType.
 */
public class GPUFilterFactory {

    private static final String TAG = "GPUFilterFactory";

    /** The same as createFilterByName. */
    public static GPUImageFilter createFilter(Context context, String assetPath) {
        // assetPath is the path of an .acv asset, not a GPUFilterType name.
        return createFilterByName(context, assetPath);
    }

    /**
     * A ToneCurveFilter holding the curves of the .acv file at assetPath in the assets; a file that
     * cannot be read gives a filter that leaves the picture unchanged.
     */
    public static GPUImageFilter createFilterByName(Context context, String assetPath) {
        // Declared outside the try so finally can close it; it stays null when open fails.
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            return readAcv(in);
        } catch (IOException e) {
            Log.e(TAG, "cannot read curves " + assetPath, e);
            // Any read error, including a file that ends early, gives a pass-through filter rather
            // than an exception.
            return new GPUImageFilter();
        } finally {
            if (in != null) {
                try {
                    // A failed close is ignored; the result is already built.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reads a Photoshop .acv curves file: big-endian 16-bit words, a version, the number of
     * curves, then per curve its point count and (output, input) pairs in 0 to 255. The curves
     * are RGB, red, green, blue in that order; missing ones stay straight.
     */
    public static ToneCurveFilter readAcv(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        // The version word is read and not checked.
        in.readShort();
        // Counts are signed 16-bit, so zero or a negative value reads no curves and all of them
        // stay straight.
        int count = in.readShort();
        PointF[][] curves = new PointF[4][];
        for (int c = 0; c < count; c++) {
            int points = in.readShort();
            PointF[] curve = new PointF[points];
            for (int p = 0; p < points; p++) {
                // Each pair stores output first, so y is read before x. Dividing by 255 gives the
                // 0 to 1 units that buildCurve expects.
                float y = in.readShort() / 255.0f;
                float x = in.readShort() / 255.0f;
                curve[p] = new PointF(x, y);
            }
            // Curves past the fourth are still read, but they are dropped.
            if (c < 4) {
                curves[c] = curve;
            }
        }
        ToneCurveFilter filter = new ToneCurveFilter();
        // A curve the file did not hold is null here, and buildCurve turns null into a straight
        // line.
        filter.setRgbCurvePoints(curves[0]);
        filter.setRedCurvePoints(curves[1]);
        filter.setGreenCurvePoints(curves[2]);
        filter.setBlueCurvePoints(curves[3]);
        return filter;
    }

    /** The look named by the type; NOFILTER (or null) gives a filter that changes nothing. */
    public static GPUImageFilter createFilterForType(Context context, GPUFilterType type) {
        if (type == null) {
            return new GPUImageFilter();
        }
        switch (type) {
            case NOFILTER:
                return new GPUImageFilter();
            // Black and white looks.
            case INKWELL:
                return mono(1.25f, 0.0f, 0.0f);
            case DAT_HEIBAI:
                return mono(1.1f, 0.0f, 0.0f);
            case DOGPATCH:
                return look(0.02f, 1.35f, 0.35f, 5000, 0.0f, 0.08f, 0.0f);
            case CHARMES:
                return look(0.0f, 1.15f, 0.55f, 6200, 0.3f, 0.0f, 0.15f);
            case GINGHAM:
                return look(0.04f, 0.85f, 0.75f, 5000, 0.0f, 0.12f, 0.0f);
            case CLARENDON:
                return look(0.02f, 1.25f, 1.3f, 4700, -0.2f, 0.0f, 0.0f);
            // Classic looks.
            case AMARO:
                return look(0.08f, 1.1f, 1.15f, 4900, 0.0f, 0.06f, 0.1f);
            case HUDSON:
                return look(0.05f, 1.15f, 0.95f, 4200, -0.5f, 0.0f, 0.2f);
            case BRANNAN:
                return look(0.0f, 1.4f, 0.7f, 5800, 0.3f, 0.0f, 0.1f);
            case KELVIN:
                return look(0.05f, 1.1f, 1.2f, 7500, 0.6f, 0.0f, 0.0f);
            case TOASTER:
                return look(0.03f, 1.1f, 1.05f, 7000, 0.5f, 0.05f, 0.45f);
            case HEFE:
                return look(0.0f, 1.3f, 1.35f, 6000, 0.2f, 0.0f, 0.35f);
            case EARLYBIRD:
                return sepiaLook(0.45f, 0.95f, 0.1f, 0.3f);
            case LOFI:
                return look(0.0f, 1.45f, 1.45f, 5000, 0.0f, 0.0f, 0.4f);
            case XPRO2:
                return crossProcess();
            case Y1970:
                return sepiaLook(0.35f, 0.9f, 0.18f, 0.15f);
            case ABAO:
                return look(0.05f, 1.05f, 1.1f, 5600, 0.15f, 0.0f, 0.0f);
            case RIXI:
                return look(0.1f, 0.85f, 0.85f, 4700, -0.15f, 0.08f, 0.0f);
            // Chinese-named looks.
            case DAT_FENNEN:
                return tinted(0.08f, 0.95f, 1.05f, new float[]{0.06f, -0.01f, 0.04f});
            case DAT_LANDIAO:
                return tinted(0.0f, 1.05f, 0.9f, new float[]{-0.05f, 0.0f, 0.1f});
            case DAT_LOMO:
                return look(0.0f, 1.35f, 1.35f, 5200, 0.1f, 0.0f, 0.6f);
            case DAT_QINGXIN:
                return tinted(0.08f, 0.9f, 0.9f, new float[]{-0.03f, 0.03f, 0.02f});
            case DAT_WEIMEI:
                return tinted(0.1f, 0.85f, 0.95f, new float[]{0.04f, -0.02f, 0.05f});
            case DAT_XIAOZHEN:
                return sepiaLook(0.25f, 0.95f, 0.1f, 0.1f);
            default:
                // Every type without a case above must be named F plus digits, or numberedLook
                // fails to parse it.
                return numberedLook(type);
        }
    }

    /**
     * A colour look from its parameters: brightness shift, contrast and saturation factors, white
     * balance temperature in kelvin, split-tone level, fade (lifted blacks) and vignette.
     */
    static GPUImageFilter look(float brightness, float contrast, float saturation, float temperature,
                               float tone, float fade, float vignette) {
        // Steps run in this order: fade, contrast, brightness, saturation, white balance, split
        // tone, vignette. Each step is left out at its neutral value, and 5000 K counts as
        // neutral, so all-neutral parameters give an empty group.
        GPUFilterGroup group = new GPUFilterGroup();
        if (fade != 0.0f) {
            ToneCurveFilter curve = new ToneCurveFilter();
            // Lifts black to fade and lowers white by a third of it: fade 0.12 gives 0.12 at black
            // and 0.96 at white.
            curve.setRgbCurvePoints(new PointF[]{new PointF(0.0f, fade), new PointF(1.0f, 1.0f - fade / 3.0f)});
            group.addFilter(curve);
        }
        if (contrast != 1.0f) {
            group.addFilter(new ContrastFilter(contrast));
        }
        if (brightness != 0.0f) {
            group.addFilter(new BrightnessFilter(brightness));
        }
        if (saturation != 1.0f) {
            group.addFilter(new SaturationFilter(saturation, saturation, saturation));
        }
        if (temperature != 5000.0f) {
            group.addFilter(new WhiteBalanceFilter(temperature, 0.0f));
        }
        if (tone != 0.0f) {
            group.addFilter(new ToneFilter(tone, 1.0f));
        }
        if (vignette != 0.0f) {
            group.addFilter(new VignetteFilter(vignette));
        }
        return group;
    }

    /** Grey picture with the given contrast, brightness and vignette. */
    static GPUImageFilter mono(float contrast, float brightness, float vignette) {
        GPUFilterGroup group = new GPUFilterGroup();
        // Grey comes first, so the contrast acts on luminance and not on colour.
        group.addFilter(new SaturationFilter(0.0f, 0.0f, 0.0f));
        group.addFilter(new ContrastFilter(contrast));
        if (brightness != 0.0f) {
            group.addFilter(new BrightnessFilter(brightness));
        }
        if (vignette != 0.0f) {
            group.addFilter(new VignetteFilter(vignette));
        }
        return group;
    }

    /** Faded sepia: the sepia matrix at some strength, lower contrast, lifted blacks, vignette. */
    static GPUImageFilter sepiaLook(float sepia, float contrast, float fade, float vignette) {
        GPUFilterGroup group = new GPUFilterGroup();
        // Sepia is blended in at the given strength before contrast and fade. The inner look keeps
        // saturation 1 and 5000 K, so only contrast, fade and vignette take effect.
        group.addFilter(new ColorMatrixFilter(ColorMatrixFilter.SEPIA, sepia));
        group.addFilter(look(0.0f, contrast, 1.0f, 5000, 0.0f, fade, vignette));
        return group;
    }

    /** Brightness, contrast and saturation with a colour cast added to every pixel. */
    static GPUImageFilter tinted(float brightness, float contrast, float saturation, float[] cast) {
        GPUFilterGroup group = new GPUFilterGroup();
        group.addFilter(look(brightness, contrast, saturation, 5000, 0.0f, 0.0f, 0.0f));
        // The identity matrix at full intensity adds the cast unchanged: 0.06 in red raises red by
        // about 15 of 255.
        group.addFilter(new ColorMatrixFilter(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1}, cast, 1.0f));
        return group;
    }

    /** Cross processing: S-curves on red and green, lifted flat blue, then a vignette. */
    static GPUImageFilter crossProcess() {
        ToneCurveFilter curve = new ToneCurveFilter();
        // Red and green share this array; buildCurve sorts a copy, so the array is never
        // reordered.
        PointF[] s = {new PointF(0.0f, 0.0f), new PointF(0.25f, 0.18f), new PointF(0.75f, 0.85f), new PointF(1.0f, 1.0f)};
        curve.setRedCurvePoints(s);
        curve.setGreenCurvePoints(s);
        // Blue runs from 0.15 at black to 0.85 at white, which lifts shadows and dims highlights.
        curve.setBlueCurvePoints(new PointF[]{new PointF(0.0f, 0.15f), new PointF(1.0f, 0.85f)});
        GPUFilterGroup group = new GPUFilterGroup();
        group.addFilter(curve);
        group.addFilter(new VignetteFilter(0.35f));
        return group;
    }

    /**
     * The numbered looks (F1 ... F85): the number picks the temperature, split tone, contrast,
     * saturation and fade from fixed steps, so each number has its own stable look.
     */
    static GPUImageFilter numberedLook(GPUFilterType type) {
        // Drops the leading F, so F35 gives 35.
        int n = Integer.parseInt(type.name().substring(1));
        float[] temperatures = {4300, 4700, 5000, 5600, 6400};
        float[] tones = {-0.4f, -0.15f, 0.0f, 0.2f, 0.45f};
        float[] contrasts = {0.85f, 1.0f, 1.15f, 1.3f};
        float[] saturations = {0.6f, 0.9f, 1.15f, 1.35f};
        float[] fades = {0.0f, 0.06f, 0.12f};
        // Each index is n modulo its array's length, so any positive n stays in range. F35 gives
        // brightness 0.04, contrast 1.3, saturation 0.6, 4300 K, tone 0, fade 0.12 and vignette
        // 0.2.
        return look(0.02f * (n % 3), contrasts[n % 4], saturations[(n / 4) % 4], temperatures[n % 5],
                tones[(n / 5) % 5], fades[(n / 7) % 3], (n % 2) * 0.2f);
    }
}
