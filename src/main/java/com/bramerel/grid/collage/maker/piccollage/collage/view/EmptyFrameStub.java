/*
 * Declares a package-private class that has no fields, methods or behavior.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

class EmptyFrameStub {
}
