package org.galmerix.lib.collagelib.resource.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One photo cell of a collage template: a polygon (straight or curved edges) in the 3060-unit
 * template space, with an optional mask image that shapes the photo instead of the polygon.
 */
public class CollageLayer {
    /** Side of the square template space every point is given in. */
    public static final int AREA_SIZE = 3060;

    /**
     * The constructors keep the caller's list, not a copy.
     */
    private List<LibBMCollagePoint> points = new ArrayList<>();
    private int radius;
    private int expandX;
    private int expandY;
    private String maskAsset;
    private Context context;
    private Bitmap maskBitmap;
    private boolean fullMask = false;
    private boolean frameVisible = true;
    private boolean overlay = false;

    public CollageLayer() {
    }

    public CollageLayer(List<LibBMCollagePoint> points, int radius, int expandX, int expandY) {
        this.points = points;
        this.radius = radius;
        this.expandX = expandX;
        this.expandY = expandY;
    }

    public CollageLayer(List<LibBMCollagePoint> points, int radius, int expandX, int expandY, String maskAsset, Context context) {
        this(points, radius, expandX, expandY);
        this.maskAsset = maskAsset;
        this.context = context;
    }

    public List<LibBMCollagePoint> getPoints() {
        return points;
    }

    public int getRadius() {
        return radius;
    }

    public String getMaskAsset() {
        return maskAsset;
    }

    public void setMaskAsset(String maskAsset) {
        this.maskAsset = maskAsset;
    }

    public void setFullMask(boolean fullMask) {
        this.fullMask = fullMask;
    }

    public boolean isFullMask() {
        return fullMask;
    }

    /** A layer without a visible frame keeps its exact shape: borders do not shrink it. */
    public void setFrameVisible(boolean frameVisible) {
        this.frameVisible = frameVisible;
    }

    public boolean isFrameVisible() {
        return frameVisible;
    }

    /** An overlay layer lies on top of the layers before it. */
    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
    }

    public boolean isOverlay() {
        return overlay;
    }

    /** Bounds of the polygon, multiplied by scale (1 gives template units). */
    public Rect getScaledBounds(float scale) {
        // Starting at the extremes lets the first point set every side.
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (LibBMCollagePoint p : points) {
            Point pt = p.getPoint();
            left = Math.min(left, pt.x);
            top = Math.min(top, pt.y);
            right = Math.max(right, pt.x);
            bottom = Math.max(bottom, pt.y);
        }
        // Checked after the loop because with no points the extremes would give an inverted rect.
        // Each side rounds to the nearest integer: at scale 0.5, x 1531 becomes 766.
        if (points.isEmpty()) {
            return new Rect();
        }
        return new Rect((int) (left * scale + 0.5f), (int) (top * scale + 0.5f), (int) (right * scale + 0.5f), (int) (bottom * scale + 0.5f));
    }

    /**
     * The outline with each point moved by (-dx, -dy) in template units, then scaled by (sx, sy) and
     * by scale.
     */
    public Path getScaledPath(float sx, float sy, float dx, float dy, float scale) {
        // With dx = dy = 1530, sx = sy = 1 and scale 0.5, point (3060, 0) becomes (765, -765).
        List<PointF> pts = new ArrayList<>();
        for (LibBMCollagePoint p : points) {
            pts.add(new PointF((p.getPoint().x - dx) * sx * scale, (p.getPoint().y - dy) * sy * scale));
        }
        // buildPath reads point types by index, so pts must keep the order of points.
        return buildPath(pts);
    }

    /**
     * The outline on a w×h canvas with the borders taken off: a vertex on the template's outer edge
     * moves inwards by outer, any other by half of inner, towards the middle of the layer.
     */
    public List<PointF> getInsetPoints(float w, float h, float outer, float inner) {
        // The centre is the mean of the vertices, not the middle of the bounds. Each vertex moves
        // towards it on each axis separately.
        float cx = 0;
        float cy = 0;
        for (LibBMCollagePoint p : points) {
            cx += p.getPoint().x;
            cy += p.getPoint().y;
        }
        // The max guards the division for an empty layer, which then returns an empty list.
        cx /= Math.max(1, points.size());
        cy /= Math.max(1, points.size());
        List<PointF> pts = new ArrayList<>();
        for (LibBMCollagePoint p : points) {
            Point pt = p.getPoint();
            float x = pt.x * w / AREA_SIZE;
            float y = pt.y * h / AREA_SIZE;
            // Without a frame the vertices keep their scaled positions.
            if (frameVisible) {
                // outer and inner are canvas units and are not scaled with w and h. On a 1020×1020
                // canvas with outer 12, vertex (0, 1530) of a layer centred at (765, 1530) maps to
                // (0, 510) and moves to (12, 510). y does not move because it equals the centre,
                // so signum gives 0.
                float ix = (pt.x <= 0 || pt.x >= AREA_SIZE) ? outer : inner / 2f;
                float iy = (pt.y <= 0 || pt.y >= AREA_SIZE) ? outer : inner / 2f;
                x += Math.signum(cx - pt.x) * ix;
                y += Math.signum(cy - pt.y) * iy;
            }
            pts.add(new PointF(x, y));
        }
        return pts;
    }

    /** Joins the points; a curve point becomes the control point between its neighbours. */
    public Path buildPath(List<PointF> pts) {
        Path path = new Path();
        int n = pts.size();
        if (n == 0) {
            return path;
        }
        // The path opens on the first line point, since a curve point needs neighbours. Types are
        // read only when pts is as long as points; otherwise every point is joined by a straight
        // line.
        int start = 0;
        while (start < n && points.size() == n && points.get(start).getPointType() == LibBMCollagePoint.TYPE_CURVE) {
            start++;
        }
        // When every point is a curve, the path still opens at point 0.
        if (start == n) {
            start = 0;
        }
        path.moveTo(pts.get(start).x, pts.get(start).y);
        // k runs up to n so the last segment returns to the start. A curve uses the following
        // point as its end, hence the extra k++. Points line, curve, line give moveTo 0, quadTo
        // through 1 to 2, then lineTo 0.
        for (int k = 1; k <= n; k++) {
            int i = (start + k) % n;
            PointF pt = pts.get(i);
            if (points.size() == n && points.get(i).getPointType() == LibBMCollagePoint.TYPE_CURVE) {
                PointF next = pts.get((i + 1) % n);
                path.quadTo(pt.x, pt.y, next.x, next.y);
                k++;
            } else {
                path.lineTo(pt.x, pt.y);
            }
        }
        path.close();
        return path;
    }

    /** The mask image, read once from the assets; null when the layer has none. */
    public Bitmap getMaskBitmap(Context context) {
        if (maskAsset == null) {
            return null;
        }
        // The cached bitmap is shared by every caller and is reloaded once it has been recycled.
        if (maskBitmap == null || maskBitmap.isRecycled()) {
            // The argument takes precedence over the context given to the constructor.
            Context ctx = context != null ? context : this.context;
            try (InputStream in = ctx.getAssets().open(maskAsset)) {
                maskBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // A missing asset leaves null, so the next call tries again.
                maskBitmap = null;
            }
        }
        return maskBitmap;
    }
}
