package org.galmerix.lib.sticker.core;

import android.graphics.Matrix;

import org.galmerix.lib.render.sticker.Sticker;

/**
 * Places one sticker on the canvas. Its picture goes through, in order: the flip matrix (mirror
 * about the picture's centre), the scale matrix (about the picture's top-left corner), a rotation
 * about the scaled picture's centre, and the translate matrix, whose offset is where the
 * unrotated scaled picture's top-left corner sits on the canvas.
 */
public class StickerHolder {

    private final Sticker sticker;
    private final Matrix flipMatrix;
    private final Matrix scaleMatrix;
    private final Matrix translateMatrix;
    private float rotation;

    public StickerHolder(Sticker sticker, Matrix flipMatrix, Matrix translateMatrix, Matrix scaleMatrix) {
        this.sticker = sticker;
        // Copies are taken, so later edits here never change the caller's matrices. A null matrix
        // becomes the identity.
        this.flipMatrix = flipMatrix == null ? new Matrix() : new Matrix(flipMatrix);
        this.translateMatrix = translateMatrix == null ? new Matrix() : new Matrix(translateMatrix);
        this.scaleMatrix = scaleMatrix == null ? new Matrix() : new Matrix(scaleMatrix);
    }

    public Sticker getSticker() {
        return sticker;
    }

    public Matrix getFlipMatrix() {
        return flipMatrix;
    }

    public Matrix getScaleMatrix() {
        return scaleMatrix;
    }

    public Matrix getTranslateMatrix() {
        return translateMatrix;
    }

    /** Rotation in degrees, clockwise, about the sticker's centre. */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** Mirrors the picture left to right about its centre. */
    public void flip() {
        // postScale builds on any earlier flip, so a second flip gives the identity back.
        flipMatrix.postScale(-1f, 1f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    }

    /** The sticker's centre on the canvas. */
    public float[] getCenter() {
        // The flip mirrors about this centre and the rotation turns about it, so neither moves it.
        // Only scale and translate apply.
        float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        scaleMatrix.mapPoints(center);
        translateMatrix.mapPoints(center);
        return center;
    }

    /**
     * Sets a uniform scale (times the picture's pixels) and puts the centre at (cx, cy), keeping
     * the rotation.
     */
    public void setScaleAndCenter(float scale, float cx, float cy) {
        // setScale and setTranslate drop the earlier values. For example, a 100x50 sticker at
        // scale 2 centred at (300, 200) gets the translate (200, 150).
        scaleMatrix.setScale(scale, scale);
        translateMatrix.setTranslate(cx - scale * sticker.getWidth() / 2f,
                cy - scale * sticker.getHeight() / 2f);
    }

    /** The horizontal scale factor of the scale matrix. */
    public float getScale() {
        float[] values = new float[9];
        scaleMatrix.getValues(values);
        // This reading holds only while the scale matrix carries no rotation or skew, which
        // setScaleAndCenter keeps true.
        return values[Matrix.MSCALE_X];
    }

    /** The whole placement: picture pixels to canvas pixels. */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix(flipMatrix);
        matrix.postConcat(scaleMatrix);
        // The pivot is the centre after scaling, so the rotation turns about the sticker's centre
        // before the translate moves it.
        float[] pivot = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        scaleMatrix.mapPoints(pivot);
        matrix.postRotate(rotation, pivot[0], pivot[1]);
        matrix.postConcat(translateMatrix);
        return matrix;
    }

    /** The picture's corners on the canvas: top-left, top-right, bottom-right, bottom-left. */
    public float[] getCorners() {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] corners = {0, 0, w, 0, w, h, 0, h};
        // The flip is left out. Mirroring about the centre gives the same rectangle, so the
        // handles keep their screen corners after a flip.
        Matrix matrix = new Matrix(scaleMatrix);
        float[] pivot = {w / 2f, h / 2f};
        scaleMatrix.mapPoints(pivot);
        matrix.postRotate(rotation, pivot[0], pivot[1]);
        matrix.postConcat(translateMatrix);
        matrix.mapPoints(corners);
        return corners;
    }

    /** True when the canvas point (x, y) falls on the picture's rectangle. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A zero scale makes the matrix singular, and such a sticker can never be hit.
        if (!getMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Points on the edges count as inside.
        return point[0] >= 0 && point[0] <= sticker.getWidth()
                && point[1] >= 0 && point[1] <= sticker.getHeight();
    }
}
