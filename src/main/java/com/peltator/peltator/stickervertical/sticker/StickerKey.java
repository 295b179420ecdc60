/*
 * Value key made of a name, width and height; equality and hash code both use all three, so it
 * works in hash-based collections.
 */
package com.peltator.peltator.stickervertical.sticker;

import com.peltator.peltator.stickervertical.callback.StickerItem;

public class StickerKey implements StickerItem {
    private String name;
    private int width;
    private int height;

    public String getName() {
        return name;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a StickerKey.
        if (o == null || StickerKey.class != o.getClass()) {
            return false;
        }

        StickerKey key = (StickerKey) o;

        if (width != key.width) {
            return false;
        }
        if (height != key.height) {
            return false;
        }
        return name.equals(key.name);
    }

    @Override
    public int hashCode() {
        // name must be non-null; the hash is (name.hashCode*31+width)*31+height.
        int result = name.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }
}
