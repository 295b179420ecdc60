/*
 * Declares an empty package-private class that holds no fields and no methods.
 */
package com.peltator.peltator.stickervertical.sticker;

class EmptyHolder {
}
