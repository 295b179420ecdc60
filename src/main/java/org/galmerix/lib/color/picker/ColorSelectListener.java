package org.galmerix.lib.color.picker;

/**
 * The collage background picker's name for {@link org.galmerix.lib.view.color.ColorSelectListener}.
 */
public interface ColorSelectListener extends org.galmerix.lib.view.color.ColorSelectListener {
}
