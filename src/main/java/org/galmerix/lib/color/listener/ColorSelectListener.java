package org.galmerix.lib.color.listener;

/**
 * The background picker's name for {@link org.galmerix.lib.widget.color.ColorSelectListener}.
 */
public interface ColorSelectListener extends org.galmerix.lib.widget.color.ColorSelectListener {
}
