/*
 * Declares an empty package-private class with no fields or behavior.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

class EmptyPlaceholder {
}
