/*
 * Draws a decorative frame of a given width and height from eight pieces supplied by a TBorderRes:
 * four corner bitmaps drawn at their scaled size in the corners, and four edge bitmaps tiled along
 * the gaps between those corners. buildBorderResult is the entry point; it calls renderBorder and,
 * on OutOfMemoryError, retries with subSample 2 and then 4. The subsample only takes effect when
 * PhotoCollageApplication.lowMemory is set and no size override is given. Afterwards it maps the
 * border's margins, given against a 2048-pixel reference canvas, onto the requested size using
 * computeScale.
 */
package com.bramerel.grid.collage.maker.piccollage.square.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

public class BorderRenderer {

    /**
     * Reference canvas edge in pixels; margins and the default piece scale are both computed
     * against it.
     */
    static int canvasSize = 2048;

    /**
     * Returns the smaller of the horizontal and vertical factors that fit a width×height image
     * into the reference canvas minus the margins. Example: margins of 100 on every side and a
     * 1000×500 image give (2048-200)/1000 = 1.848 and 1848/500 = 3.696, so the result is 1.848.
     */
    protected static float computeScale(int width, int height, TBorderRes border) {
        float scaleXRatio = (float)(canvasSize - border.getLeftMargin() - border.getRightMargin()) / width;
        float scaleYRatio = (float)(canvasSize - border.getTopMargin() - border.getBottomMargin()) / height;
        return scaleXRatio < scaleYRatio ? scaleXRatio : scaleYRatio;
    }

    /**
     * Rounds value*ratio half up by comparing the dropped fraction with 0.5, so 41*0.5 = 20.5
     * becomes 21 and 41*0.3 = 12.3 becomes 12.
     */
    private static int roundScaled(int value, float ratio) {
        float scaledValue = value * ratio;
        int roundValue = (int) scaledValue;
        if (Math.abs(scaledValue - roundValue) >=  0.5f) {
            roundValue ++;
        }
        return roundValue;
    }

    /**
     * Builds a strip of whole tiles, each length wide and height tall, using the tile count whose
     * total is nearest repeatLength; on a tie it keeps the lower count. Example: repeatLength 250
     * and length 60 give 240 (10 away) against 300 (50 away), so 4 tiles and a 240-pixel strip. If
     * 0 tiles is nearest, as with repeatLength 20 and length 60, the strip keeps width 20 and the
     * whole bitmap is squeezed into it.
     */
    private static Bitmap horizontalTile(Bitmap bmp, int repeatLength, int length, int height) {
        int count = repeatLength / length;
        if (repeatLength % length != 0) {
            int countUp = count + 1;
            if (length * countUp - repeatLength < repeatLength - length * count) {
                count = countUp;
            }
        }
        int unit = count * length;
        if (unit > 0) {
            repeatLength = unit;
        }
        Bitmap drawBitmap = Bitmap.createBitmap(repeatLength, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        // Despite its name, this Rect is the moving destination cell: each pass draws the whole
        // source bitmap scaled into one length×height cell, then shifts the cell right by one
        // tile.
        Rect src = new Rect(0, 0, length, height);
        Rect dst = new Rect(0, 0, repeatLength, height);
        if (count == 0) {
            canvas.drawBitmap(bmp, null, dst, null);
        } else {
            for (int i = 0; i < count; i ++) {
                canvas.drawBitmap(bmp, null, src, null);
                src.left += length;
                src.right += length;
            }
        }
        return drawBitmap;
    }

    /**
     * Vertical counterpart of horizontalTile: here length is the strip's thickness and height is
     * the tile unit, and the count of height-tall tiles nearest repeatLength sets the strip's
     * height. Example: repeatLength 100 and height 40 give 80 and 120, both 20 away, so the tie
     * keeps 2 tiles and an 80-pixel strip.
     */
    private static Bitmap tileVertically(Bitmap bmp, int repeatLength, int length, int height) {
        int count = repeatLength / height;
        if (repeatLength % height != 0) {
            int countUp = count + 1;
            if (height * countUp - repeatLength < repeatLength - height * count) {
                count = countUp;
            }
        }
        int unit = count * height;
        if (unit > 0) {
            repeatLength = unit;
        }
        Bitmap drawBitmap = Bitmap.createBitmap(length, repeatLength, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBitmap);
        Rect src = new Rect(0, 0, length, height);
        Rect dst = new Rect(0, 0, length, repeatLength);
        if (count == 0) {
            canvas.drawBitmap(bmp, null, dst, null);
        } else {
            for (int i = 0; i < count; i ++) {
                canvas.drawBitmap(bmp, null, src, null);
                src.top += height;
                src.bottom += height;
            }
        }

        return drawBitmap;
    }

    /**
     * Renders the frame onto a width×height bitmap that starts as the R.drawable.alpha resource
     * stretched to that size, so the resource shows wherever no piece is drawn. Pieces go down in
     * a fixed order: the four corners first, then the left, top, right and bottom edges, each edge
     * filling the gap between its two corners.
     */
    protected static Bitmap renderBorder(Context context, int width, int height, TBorderRes border, int subSample) {
        // side is the size the reference canvas maps onto: 1024 normally, 1024/subSample when
        // lowMemory is set, and sizeOverride whenever that is positive.
        int side = canvasSize / 2;
        if(PhotoCollageApplication.lowMemory) {
            side = (canvasSize / 2) / subSample;
        }
        if(border.getSizeOverride()>0){
            side = border.getSizeOverride();
        }
        // Corner and edge bitmaps are scaled relative to the reference canvas size
        float scale = (float) side / canvasSize;
        // With an override, side equals sizeOverride, so the scale is exactly 1 and pieces are
        // drawn at their decoded size. Without one the scale is 0.5, or 0.25 and 0.125 for
        // subSample 2 and 4 in low-memory mode.
        if (border.getSizeOverride() > 0) {
            scale = (float) side / border.getSizeOverride();
        }

        Bitmap alphaBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.alpha);
        Bitmap result = Bitmap.createScaledBitmap(alphaBitmap, width, height, false);
        alphaBitmap.recycle();
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // All eight paths must be set and decodable; a null piece makes getWidth throw
        // NullPointerException, which this method does not catch.
        try {
            // Top left
            Bitmap topLeftCorner = border.loadTopLeftBitmap();
            // Corner sizes are kept in variables because the edge steps below use them to place
            // each edge and to size the gap it fills.
            int topLeftWidth = roundScaled(topLeftCorner.getWidth(), scale);
            int topLeftHeight = roundScaled(topLeftCorner.getHeight(), scale);
            canvas.drawBitmap(topLeftCorner, null, new Rect(0, 0, topLeftWidth, topLeftHeight), paint);
            topLeftCorner.recycle();

            // Bottom left
            Bitmap bottomLeftCorner = border.loadBottomLeftBitmap();
            int bottomLeftWidth = roundScaled(bottomLeftCorner.getWidth(), scale);
            int bottomLeftHeight = roundScaled(bottomLeftCorner.getHeight(), scale);
            canvas.drawBitmap(bottomLeftCorner,  null, new Rect(0, height-bottomLeftHeight, bottomLeftWidth, height), null);
            bottomLeftCorner.recycle();

            // Top right
            Bitmap topRightCorner = border.loadTopRightBitmap();
            int topRightWidth = roundScaled(topRightCorner.getWidth(), scale);
            int topRightHeight = roundScaled(topRightCorner.getHeight(), scale);
            canvas.drawBitmap(topRightCorner, null, new Rect(width-topRightWidth, 0, width, topRightHeight), null);
            topRightCorner.recycle();

            // Bottom right
            Bitmap bottomRightCorner = border.loadBottomRightBitmap();
            int bottomRightWidth = roundScaled(bottomRightCorner.getWidth(), scale);
            int bottomRightHeight = roundScaled(bottomRightCorner.getHeight(), scale);
            canvas.drawBitmap(bottomRightCorner, null, new Rect(width-bottomRightWidth, height-bottomRightHeight, width, height), null);
            bottomRightCorner.recycle();

            // Left edge: tiled between the corners
            Bitmap leftEdge = border.loadLeftEdgeBitmap();
            // For vertical edges the bitmap's width is the line thickness and its height is the
            // tile unit; the horizontal edges below swap these roles.
            int lineThickness = roundScaled(leftEdge.getWidth(), scale);
            int lineUnit = roundScaled(leftEdge.getHeight(), scale);
            // This is the gap between the two left corners; when the corners meet or overlap, the
            // edge is skipped.
            int lineRepeatLength = height - topLeftHeight - bottomLeftHeight;
            if (lineRepeatLength > 0) {
                Bitmap repeatedEdge = tileVertically(leftEdge, lineRepeatLength, lineThickness, lineUnit);
                if (repeatedEdge != leftEdge) {
                    leftEdge.recycle();
                }
                // The tiled strip can be up to half a tile shorter or longer than the gap, and it
                // is stretched into the gap here, so tiles come out slightly scaled rather than
                // cut. Example: a 250-pixel gap with 60-pixel tiles gives a 240-pixel strip drawn
                // 250 pixels long.
                canvas.drawBitmap(repeatedEdge, null, new Rect(0, topLeftHeight, lineThickness, topLeftHeight+lineRepeatLength), null);
                repeatedEdge.recycle();
            }

            // Upper edge: tiled between the corners
            Bitmap topEdge = border.loadTopEdgeBitmap();
            lineThickness = roundScaled(topEdge.getHeight(), scale);
            lineUnit = roundScaled(topEdge.getWidth(), scale);
            lineRepeatLength = width - topLeftWidth - topRightWidth;
            if (lineRepeatLength > 0) {
                Bitmap repeatedEdge = horizontalTile(topEdge, lineRepeatLength, lineUnit, lineThickness);
                if (repeatedEdge != topEdge) {
                    topEdge.recycle();
                }
                canvas.drawBitmap(repeatedEdge, null, new Rect(topLeftWidth, 0, topLeftWidth + lineRepeatLength, lineThickness), null);
                repeatedEdge.recycle();
            }

            // Right edge: tiled between the corners
            Bitmap rightEdge = border.loadRightEdgeBitmap();
            lineThickness = roundScaled(rightEdge.getWidth(), scale);
            lineUnit = roundScaled(rightEdge.getHeight(), scale);
            lineRepeatLength = height - topRightHeight - bottomRightHeight;
            if (lineRepeatLength > 0) {
                Bitmap repeatedEdge = tileVertically(rightEdge, lineRepeatLength, lineThickness, lineUnit);
                if (repeatedEdge != rightEdge) {
                    rightEdge.recycle();
                }
                canvas.drawBitmap(repeatedEdge, null, new Rect(width-lineThickness, topRightHeight, width, topRightHeight+lineRepeatLength), null);
                repeatedEdge.recycle();
            }

            // Bottom edge: tiled between the corners
            Bitmap bottomEdge = border.loadBottomEdgeBitmap();
            lineUnit = roundScaled(bottomEdge.getWidth(), scale);
            lineThickness = roundScaled(bottomEdge.getHeight(), scale);
            lineRepeatLength = width - bottomLeftWidth - bottomRightWidth;
            // The bottom edge is aligned with the image's lower border, so it starts one thickness
            // above height.
            int startY = height - lineThickness;
            if (lineRepeatLength > 0) {
                Bitmap repeatedEdge = horizontalTile(bottomEdge, lineRepeatLength, lineUnit, lineThickness);
                if (repeatedEdge != bottomEdge) {
                    bottomEdge.recycle();
                }
                canvas.drawBitmap(repeatedEdge, null, new Rect(bottomLeftWidth, startY, bottomLeftWidth + lineRepeatLength, startY+lineThickness), null);
                repeatedEdge.recycle();
            }
        } catch (OutOfMemoryError e) {
            // The partly drawn bitmap is recycled before rethrowing, which frees its pixel memory
            // before buildBorderResult tries again at a larger subSample.
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
            throw e;
        }
        return result;
    }


    /**
     * Tries subSample 1, 2 and 4 in turn, catching OutOfMemoryError each time; if all three fail,
     * the result carries a null bitmap but still gets margins. Each margin is divided by
     * computeScale's ratio to map it from reference-canvas pixels to the requested size, then
     * truncated. Example: margin 100 with ratio 1.848 gives 54.
     */
    public static BorderBitmapResult buildBorderResult(Context context, int width, int height, TBorderRes border) {
        Bitmap bmp = null;
        try {
            bmp = renderBorder(context, width, height, border, 1);
        } catch (OutOfMemoryError e) {
            try {
                bmp = renderBorder(context, width, height, border, 2);
            } catch (OutOfMemoryError e1) {
                try {
                    bmp = renderBorder(context, width, height, border, 4);
                } catch (OutOfMemoryError e2) {
                    bmp = null;
                }
            }
        }
        float ratio = computeScale(width, height, border);
        int leftMargin = (int) (border.getLeftMargin() / ratio);
        int topMargin = (int) (border.getTopMargin() / ratio);
        int rightMargin = (int) (border.getRightMargin() / ratio);
        int bottomMargin = (int) (border.getBottomMargin() / ratio);
        BorderBitmapResult result = new BorderBitmapResult(bmp, leftMargin, topMargin, rightMargin, bottomMargin);
        return result;
    }

}
