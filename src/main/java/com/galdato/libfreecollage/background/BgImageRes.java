package com.galdato.libfreecollage.background;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.galmerix.lib.resource.BMWBImageRes;

/**
 * A free-collage background: a solid colour, optionally covered by a picture (image path) and
 * topped by a foreground decoration drawn over the photos (fg path). Paths name assets.
 */
public class BgImageRes extends BMWBImageRes {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to white, so an entry given no colour and no picture shows white.
     */
    private int bgColor = Color.WHITE;
    private String fgPath;

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    /** The background picture, or null for a plain colour. */
    public String getImagePath() {
        return getImageFileName();
    }

    public void setImagePath(String imagePath) {
        setImageFileName(imagePath);
        // Every image path is read as an asset, replacing whatever image type was set before.
        setImageType(LocationType.ASSERT);
    }

    /** The foreground decoration drawn over the photos, or null for none. */
    public String getFgPath() {
        return fgPath;
    }

    public void setFgPath(String fgPath) {
        this.fgPath = fgPath;
    }

    /** A colour entry shows a swatch of its colour; a picture entry its icon asset. */
    @Override
    public Bitmap getIconBitmap() {
        if (getIconFileName() == null && getImagePath() == null) {
            // A 70 by 70 swatch, the size the filter panel uses for its icons.
            Bitmap swatch = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888);
            swatch.eraseColor(bgColor);
            return swatch;
        }
        return super.getIconBitmap();
    }
}
