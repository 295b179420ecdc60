/*
 * Describes one border style as eight asset paths, four for corners and four for edges, plus four
 * margins and a size override, and loads each piece on demand from the context's assets. Setters
 * fill in the description. BorderRenderer reads the margins and size override and calls the eight
 * load methods, each of which decodes a fresh bitmap that the renderer recycles after drawing it.
 * A piece whose path was never set loads as null.
 */
package com.bramerel.grid.collage.maker.piccollage.square.border;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.grid.collage.maker.piccollage.callback2.ProgressCallback;

public class TBorderRes extends AssetBitmapRes implements ProgressCallback {

    public static enum LineDrawMode {
        SCALE,
        TILE
    }


    // Edges
    private String topEdgePath;
    private String bottomEdgePath;
    private String leftEdgePath;
    private String rightEdgePath;

    // Corners
    private String topLeftPath;
    private String bottomLeftPath;
    private String topRightPath;
    private String bottomRightPath;

    // Margins
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;


    // Optional parameters
    private int sizeOverride;

    /**
     * Used on every load call to reach the asset manager, so it must stay valid for as long as
     * pieces are loaded.
     */
    private Context context;

    public TBorderRes(Context context) {
        this.context = context;
    }

    public void setTopEdgePath(String topEdgePath) {
        this.topEdgePath = topEdgePath;
    }

    public void setBottomEdgePath(String bottomEdgePath) {
        this.bottomEdgePath = bottomEdgePath;
    }

    public void setLeftEdgePath(String topEdgePath) {
        this.leftEdgePath = topEdgePath;
    }

    public void setRightEdgePath(String rightEdgePath) {
        this.rightEdgePath = rightEdgePath;
    }

    public void setTopLeftPath(String topLeftPath) {
        this.topLeftPath = topLeftPath;
    }

    public void setBottomLeftPath(String bottomLeftPath) {
        this.bottomLeftPath = bottomLeftPath;
    }

    public void setTopRightPath(String topRightPath) {
        this.topRightPath = topRightPath;
    }

    public void setBottomRightPath(String bottomRightPath) {
        this.bottomRightPath = bottomRightPath;
    }

    /**
     * Margins are in pixels of BorderRenderer's 2048-pixel reference canvas; buildBorderResult
     * divides them by its fit ratio to get output pixels.
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Each call opens and decodes the asset anew and returns null when the path is unset, the
     * asset cannot be opened or it cannot be decoded.
     */
    public Bitmap loadTopEdgeBitmap() {
        return topEdgePath != null ? loadAssetBitmap(context, topEdgePath) : null;
    }
    public Bitmap loadBottomEdgeBitmap() {
        return bottomEdgePath != null ? loadAssetBitmap(context, bottomEdgePath) : null;
    }
    public Bitmap loadLeftEdgeBitmap() {
        return leftEdgePath != null ? loadAssetBitmap(context, leftEdgePath) : null;
    }
    public Bitmap loadRightEdgeBitmap() {
        return rightEdgePath != null ? loadAssetBitmap(context, rightEdgePath) : null;
    }

    /**
     * Corners load the same way; BorderRenderer draws each corner once at its scaled decoded size,
     * without tiling it.
     */
    public Bitmap loadTopLeftBitmap() {
        return topLeftPath != null ? loadAssetBitmap(context, topLeftPath) : null;
    }
    public Bitmap loadBottomLeftBitmap() {
        return bottomLeftPath != null ? loadAssetBitmap(context, bottomLeftPath): null;
    }
    public Bitmap loadTopRightBitmap() {
        return topRightPath != null ? loadAssetBitmap(context, topRightPath) : null;
    }
    public Bitmap loadBottomRightBitmap() {
        return bottomRightPath != null ? loadAssetBitmap(context, bottomRightPath) : null;
    }

    /**
     * When positive, BorderRenderer draws pieces at their decoded size and ignores the low-memory
     * subsample; zero or a negative value keeps the default scaling against the reference canvas.
     */
    public int getSizeOverride() {
        return sizeOverride;
    }

    public String getTopEdgePath() {
        return topEdgePath;
    }

    public String getBottomEdgePath() {
        return bottomEdgePath;
    }

    public String getLeftEdgePath() {
        return leftEdgePath;
    }

    public String getRightEdgePath() {
        return rightEdgePath;
    }

    public String getTopLeftPath() {
        return topLeftPath;
    }

    public String getBottomLeftPath() {
        return bottomLeftPath;
    }

    public String getTopRightPath() {
        return topRightPath;
    }

    public String getBottomRightPath() {
        return bottomRightPath;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

}
