package com.velrara.squaremaker.core.template.puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * An image drawn over the pieces, cut by a mask image or, when the mask name contains ":", by a
 * path description.
 */
public class OverlayItem {

    /**
     * Filled by the parser with every bounds element inside the overlay, in document order. The
     * list is final and is handed out for adding.
     */
    private final List<PieceBounds> bounds = new ArrayList<PieceBounds>();
    private String imageName = "";
    private String maskName = "";

    public List<PieceBounds> getBounds() {
        return bounds;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getMaskName() {
        return maskName;
    }

    public void setMaskName(String maskName) {
        this.maskName = maskName;
    }
}
