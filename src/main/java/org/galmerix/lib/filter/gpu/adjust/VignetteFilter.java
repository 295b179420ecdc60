/*
 * Scales each colour channel by a smooth ring that grows with distance from the centre, darkening
 * toward black or lightening toward white, and keeps alpha.
 */
package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Darkens the corners (positive vignette, up to 1) or lightens them (negative) with a soft ring
 * that starts at 30% of the half diagonal from the centre; 0 leaves the picture unchanged.
 */
public class VignetteFilter extends GPUImageFilter {

    private float vignette;

    public VignetteFilter() {
        this(0.0f);
    }

    public VignetteFilter(float vignette) {
        this.vignette = vignette;
    }

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        // At 0 both branches below would return the input, so the loop is skipped.
        if (this.vignette == 0.0f) {
            return;
        }
        float cx = (width - 1) / 2.0f;
        float cy = (height - 1) / 2.0f;
        // Half the diagonal, so the corners get d = 1.
        float maxDist = (float) Math.sqrt(cx * cx + cy * cy);
        // Only a 1x1 picture gives 0 here, which would divide by zero below.
        if (maxDist == 0.0f) {
            return;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float d = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / maxDist;
                // Smoothstep: 0 within 0.3 of the half diagonal, 1 at the corners; e.g. d = 0.65
                // gives t = 0.5 and ring = 0.5.
                float t = clamp01((d - 0.3f) / 0.7f);
                float ring = t * t * (3 - 2 * t);
                int i = y * width + x;
                int c = pixels[i];
                int out = c & 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float v = ((c >> shift) & 0xff) / 255.0f;
                    // A positive value multiplies toward black, e.g. 1 at ring 0.5 halves v; a
                    // negative value moves v that share of the way to white.
                    v = this.vignette > 0 ? v * (1.0f - this.vignette * ring) : v + (1.0f - v) * (-this.vignette) * ring;
                    out |= clamp255(v) << shift;
                }
                pixels[i] = out;
            }
        }
    }
}
