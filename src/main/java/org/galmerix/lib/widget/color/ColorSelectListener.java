package org.galmerix.lib.widget.color;

/**
 * Told the colour a colour gallery now points at.
 */
public interface ColorSelectListener {
    /**
     * Also called when code points the gallery with setPointTo, not only on taps.
     */
    void onColorSelected(int color);
}
