/*
 * Declares an empty package-private class with no fields or methods.
 */
package photogrid.photoeditor.libsticker.version.sticker2;

class StickerPlaceholder {
}
