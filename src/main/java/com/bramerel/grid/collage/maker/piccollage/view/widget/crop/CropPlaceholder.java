/*
 * Declares an empty package-private class with no members.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.crop;

class CropPlaceholder {
}
