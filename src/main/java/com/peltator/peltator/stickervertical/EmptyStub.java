/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.peltator.peltator.stickervertical;

class EmptyStub {
}
