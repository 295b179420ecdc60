package com.velrara.squaremaker.core.template.puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo piece of a template. The first bounds place the piece on the canvas; a second one,
 * when present, gives the size the clip path is drawn at. The frame is the area of the background
 * image, relative to the piece. The piece name is a mask image, or a path description when it
 * contains ":".
 */
public class PieceItem {

    /**
     * Index 0 places the piece on the canvas. Index 1, when present, gives the size the clip path
     * is drawn at.
     */
    private final List<PieceBounds> bounds = new ArrayList<PieceBounds>();
    private PieceBounds frame;
    private String backgroundName = "";
    private String pieceName = "";
    private String clipData = "";

    public List<PieceBounds> getBounds() {
        return bounds;
    }

    /** The frame, or the whole piece at its own origin when the template gives none. */
    public PieceBounds getFrame() {
        // Without a frame, bounds must hold at least one entry, or get(0) throws. A piece at (50,
        // 80) sized 300 x 200 gets the frame (0, 0, 300, 200).
        if (frame == null) {
            PieceBounds b = bounds.get(0);
            // A new object on each call, so changes made to it are not kept.
            return new PieceBounds(0, 0, b.width, b.height);
        }
        return frame;
    }

    public void setFrame(PieceBounds frame) {
        this.frame = frame;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public void setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
    }

    public String getPieceName() {
        return pieceName;
    }

    public void setPieceName(String pieceName) {
        this.pieceName = pieceName;
    }

    public String getClipData() {
        return clipData;
    }

    public void setClipData(String clipData) {
        this.clipData = clipData;
    }
}
