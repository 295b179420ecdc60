/*
 * An empty package-private class with no fields or methods.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

class UnusedPlaceholder {}
