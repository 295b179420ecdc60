package com.velrara.squaremaker.core.template.puzzle;

/**
 * A rectangle of a template, in template canvas pixels.
 */
public class PieceBounds implements Cloneable {

    public float x;
    public float y;
    public float width;
    public float height;

    public PieceBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns a new, independent rectangle. The fields are public and mutable, so copy before
     * changing a shared one.
     */
    @Override
    public PieceBounds clone() {
        return new PieceBounds(x, y, width, height);
    }
}
