/*
 * Sharpens or softens by comparing each pixel with its up, down, left and right neighbours,
 * channel by channel, while alpha comes from the centre pixel.
 */
package org.galmerix.lib.filter.gpu.adjust;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * 3x3 convolution: each pixel minus its four neighbours, weighted by the sharpness, -4 to 4
 * (0 = unchanged, positive sharpens edges, negative softens them). Edge pixels repeat the border.
 */
public class SharpenFilter extends GPUImageFilter {

    private float sharpness;

    public SharpenFilter() {
        this(0.0f);
    }

    public SharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        // At 0 the centre weight is 1 and the neighbour weight is 0, so the output would equal the
        // input and the copy is skipped.
        if (this.sharpness == 0.0f) {
            return;
        }
        // Reads come from this copy because pixels is overwritten as the loop goes; without it
        // later pixels would use neighbours that are already sharpened.
        int[] src = pixels.clone();
        float s = this.sharpness;
        // The weights sum to 1 (1 + 4s - 4s), so flat areas keep their value. Example with s = 1,
        // a centre of 100 and neighbours of 80: 5 * 100 - 320 = 180.
        float center = 1.0f + 4.0f * s;
        for (int y = 0; y < height; y++) {
            int up = Math.max(0, y - 1) * width;
            int down = Math.min(height - 1, y + 1) * width;
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(0, x - 1);
                int right = Math.min(width - 1, x + 1);
                int c = src[row + x];
                int n = src[up + x];
                int so = src[down + x];
                int w = src[row + left];
                int e = src[row + right];
                int out = c & 0xff000000;
                // Shifts 16, 8 and 0 select red, green and blue; each result is rounded and held
                // to 0 to 255.
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float v = center * ((c >> shift) & 0xff) - s * (((n >> shift) & 0xff) + ((so >> shift) & 0xff)
                            + ((w >> shift) & 0xff) + ((e >> shift) & 0xff));
                    int iv = Math.round(v);
                    out |= (iv < 0 ? 0 : (iv > 255 ? 255 : iv)) << shift;
                }
                pixels[row + x] = out;
            }
        }
    }
}
