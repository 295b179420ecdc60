/*
 * Declares BorderType, which names seven grid arrangements, from a single cell up to a nine-cell
 * square.
 */
package com.bramerel.grid.collage.maker.piccollage.res.Border;

public class BorderInfo {
public enum BorderType {
        ONE_SINGLE,
        TWO_HORIZONTAL,
        TWO_VERTICAL,
        THREE_HORIZONTAL,
        THREE_VERTICAL,
        FOUR_SQUARE,
        NINE_SQUARE,
    }
}
