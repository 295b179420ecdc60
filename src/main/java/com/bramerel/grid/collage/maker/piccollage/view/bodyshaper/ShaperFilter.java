package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.graphics.PointF;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Bulge warp on the CPU: inside a circle of the given radius (a fraction of the picture width)
 * around the centre (fractions of width and height), pixels are drawn from nearer the centre
 * when scale is positive, which enlarges that part, or from farther out when negative, which
 * shrinks it. Scale 0 or radius 0 leaves the picture unchanged.
 */
public class ShaperFilter extends GPUImageFilter {

    private float scale;
    private float radius;
    private PointF center;

    public ShaperFilter(float scale, float radius, PointF center) {
        this.scale = scale;
        this.radius = radius;
        this.center = center;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCenter(PointF center) {
        this.center = center;
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        if (this.scale == 0.0f || this.radius <= 0.0f) {
            return;
        }
        // Samples are read from an unchanged copy, so pixels moved earlier in the loop are not
        // moved again.
        int[] src = pixels.clone();
        // Distances are measured in widths on both axes, so the circle stays round.
        float cx = this.center.x * width;
        float cy = this.center.y * height;
        float r = this.radius * width;
        // Only the circle's bounding box, clipped to the picture, is visited.
        int x0 = Math.max(0, (int) Math.floor(cx - r));
        int x1 = Math.min(width - 1, (int) Math.ceil(cx + r));
        int y0 = Math.max(0, (int) Math.floor(cy - r));
        int y1 = Math.min(height - 1, (int) Math.ceil(cy + r));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                float dx = x - cx;
                float dy = y - cy;
                float dist = (float) Math.sqrt(dx * dx + dy * dy);
                if (dist >= r) {
                    continue;
                }
                // At the centre, scale 0.5 gives (1 - 0.5)^2 = 0.25, a sample a quarter of the way
                // out; scale -0.5 gives 2.25. At the rim percent is 1, so the edge meets the
                // untouched pixels without a seam.
                float percent = 1.0f - ((r - dist) / r) * this.scale;
                percent = percent * percent;
                int sx = Math.round(cx + dx * percent);
                int sy = Math.round(cy + dy * percent);
                // Samples that fall beyond the picture are clamped to its edge.
                sx = sx < 0 ? 0 : (sx >= width ? width - 1 : sx);
                sy = sy < 0 ? 0 : (sy >= height ? height - 1 : sy);
                pixels[y * width + x] = src[sy * width + sx];
            }
        }
    }
}
