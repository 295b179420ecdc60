package com.velrara.squaremaker.core.template.puzzle;

import com.velrara.squaremaker.core.puzzle.piece.TextPiece;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.io.BMFileLocation;

/**
 * A magazine template as read from its PuzzleInfo.xml: a canvas of width x height with photo
 * pieces, overlays and text pieces. File names inside it are relative to the base path, which
 * lies in the assets or on the SD card.
 */
public class PuzzleData {

    private int width;
    private int height;
    /**
     * -1 means the template gave no count.
     */
    private int photoCount = -1;
    private final List<PieceItem> pieces = new ArrayList<PieceItem>();
    private final List<OverlayItem> overlays = new ArrayList<OverlayItem>();
    private final List<TextPiece> textPieces = new ArrayList<TextPiece>();
    private String basePath = "";
    private BMFileLocation fileLocation = BMFileLocation.ASSERT;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public List<PieceItem> getPieces() {
        return pieces;
    }

    public List<OverlayItem> getOverlays() {
        return overlays;
    }

    public List<TextPiece> getTextPieces() {
        return textPieces;
    }

    /** How many photos the template takes: the count it states, else one per piece. */
    public int getPhotoCount() {
        // A stated 0 stays 0; only a negative value falls back. Three pieces and no photoCount
        // attribute give 3.
        return photoCount >= 0 ? photoCount : pieces.size();
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Stored as the base path that getBasePath returns.
     */
    public void setRootPath(String rootPath) {
        this.basePath = rootPath;
    }

    public BMFileLocation getFileLocation() {
        return fileLocation;
    }

    public void setLocationType(BMFileLocation location) {
        this.fileLocation = location;
    }
}
