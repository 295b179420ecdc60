package org.galmerix.lib.collagelib.resource.collage;

import android.graphics.Point;

/**
 * One vertex of a collage layer in the 3060-unit template space; type 1 makes it the control
 * point of a curve between its neighbours, and the line indices name the dividers it sits on.
 */
public class LibBMCollagePoint {
    public static final int TYPE_LINE = 0;
    public static final int TYPE_CURVE = 1;

    /**
     * A new point is a straight vertex at (0, 0) with both line indices 0.
     */
    private Point point = new Point();
    private int pointType = TYPE_LINE;
    private int xLineIndex;
    private int yLineIndex;

    /**
     * Keeps the given Point itself, so changing that Point later moves the vertex.
     */
    public void setPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getPointType() {
        return pointType;
    }

    public void setXLineIndex(int xLineIndex) {
        this.xLineIndex = xLineIndex;
    }

    public int getXLineIndex() {
        return xLineIndex;
    }

    public void setYLineIndex(int yLineIndex) {
        this.yLineIndex = yLineIndex;
    }

    public int getYLineIndex() {
        return yLineIndex;
    }
}
