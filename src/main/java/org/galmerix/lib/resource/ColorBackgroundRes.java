package org.galmerix.lib.resource;

/**
 * A plain colour background choice. The colour is given either as a value (setColor) or as a
 * colour resource id (setColorId), which is resolved through the Context when read.
 */
public class ColorBackgroundRes extends BMWBRes {

    private static final long serialVersionUID = 1L;

    private int color;
    private int colorId;

    public void setColor(int color) {
        this.color = color;
        // Clearing the id lets this value win over an earlier setColorId.
        this.colorId = 0;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    /** The colour value; a colour resource id is resolved when a Context is set. */
    public int getColor() {
        // Without a Context the id cannot be resolved, and the last setColor value (0 if none) is
        // returned.
        if (colorId != 0 && context != null) {
            return context.getResources().getColor(colorId);
        }
        return color;
    }

    /** The same as getColor. */
    public int getColorValue() {
        return getColor();
    }
}
