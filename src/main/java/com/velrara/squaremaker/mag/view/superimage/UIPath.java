package com.velrara.squaremaker.mag.view.superimage;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.graphics.PathParser;

/**
 * A clip shape given by a description "kind:data", in the units of a piece of width x height:
 * "path:" followed by SVG path data, "oval:" for the ellipse filling the piece, or "round:r" for a
 * rectangle with corners of radius r. With clip data, the shape is that SVG path data drawn in a
 * clipWidth x clipHeight box, stretched to the piece. scale() resizes the shape to the displayed
 * piece; getPath() places it on the piece's rect.
 */
public class UIPath {

    private final Path basePath;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    public UIPath(String desc, float width, float height) {
        basePath = buildPath(desc, width, height);
    }

    public UIPath(String desc, String clipData, float width, float height, float clipWidth, float clipHeight) {
        // clipData is plain SVG path data, without a kind prefix.
        basePath = PathParser.createPathFromPathData(clipData.trim());
        Matrix matrix = new Matrix();
        // Stretches the clip box to the piece. A 100 x 100 box on a 300 x 150 piece scales by 3
        // and 1.5.
        matrix.setScale(width / clipWidth, height / clipHeight);
        basePath.transform(matrix);
    }

    private static Path buildPath(String desc, float width, float height) {
        // A description without ':' gives -1 here, and substring(0, -1) then throws.
        int colon = desc.indexOf(':');
        String kind = desc.substring(0, colon).trim();
        String data = desc.substring(colon + 1).trim();
        Path path = new Path();
        if (kind.equals("oval")) {
            path.addOval(new RectF(0, 0, width, height), Path.Direction.CW);
        } else if (kind.equals("round")) {
            // An empty radius gives square corners.
            float r = data.length() == 0 ? 0 : Float.parseFloat(data);
            path.addRoundRect(new RectF(0, 0, width, height), r, r, Path.Direction.CW);
        } else if (kind.equals("path")) {
            // Path data does not use width and height, so it must already be in piece units.
            path = PathParser.createPathFromPathData(data);
        } else {
            throw new IllegalArgumentException("unknown path kind: " + desc);
        }
        return path;
    }

    public void scale(float sx, float sy) {
        // Scales multiply. Calling scale(0.5, 0.5) twice leaves the shape at a quarter of its
        // size.
        scaleX *= sx;
        scaleY *= sy;
    }

    /** A new path of the shape at the current scale, moved to the rect's top left corner. */
    public Path getPath(Rect rect) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        // Scaling comes first and the move second, so the rect's offset is not scaled.
        matrix.postTranslate(rect.left, rect.top);
        Path path = new Path();
        // basePath stays as built; each call returns a fresh path.
        basePath.transform(matrix, path);
        return path;
    }
}
