package org.galmerix.lib.view.color;

/**
 * Told each colour a colour picker changes to.
 */
public interface ColorSelectListener {
    /**
     * color is a packed ARGB int, as used by android.graphics.Color.
     */
    void onColorChanged(int color);
}
