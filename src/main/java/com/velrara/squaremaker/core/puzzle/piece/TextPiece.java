package com.velrara.squaremaker.core.puzzle.piece;

import android.graphics.Paint;

import com.velrara.squaremaker.core.template.puzzle.PieceBounds;

/**
 * A text of a template: its place on the canvas, string and look. Type 1 shows today's date
 * formatted with the mask string; type 0 shows the string as it is. The scale is the one the
 * template is displayed at, which the text size is multiplied by.
 */
public class TextPiece {

    /**
     * Zero-sized until the template's bounds element arrives; the parser replaces this object
     * rather than filling it in.
     */
    private PieceBounds bounds = new PieceBounds(0, 0, 0, 0);
    /**
     * These defaults match the ones PuzzleInfo.readText uses for missing attributes (maxLength 20,
     * size 30, black, centre), so change them together.
     */
    private String textString = "";
    private int textType;
    private String maskString = "";
    private String localeString = "";
    private int maxLength = 20;
    private float textSize = 30;
    /**
     * MagView sets this to the content width over the template width. A size of 30 shown at scale
     * 0.5 is drawn at 15.
     */
    private float scale = 1.0f;
    /**
     * ARGB with full alpha: opaque black, the same value "#000000" parses to.
     */
    private int textColor = 0xff000000;
    private String fontName = "default";
    private String fontSuffix = "";
    private String fontPath = "";
    private int strokeWidth;
    private Paint.Align align = Paint.Align.CENTER;
    private boolean shadow;
    private float shadowRadius;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private int shadowColor = 0xff000000;

    public PieceBounds getBounds() {
        return bounds;
    }

    public void setBounds(PieceBounds bounds) {
        this.bounds = bounds;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public String getMaskString() {
        return maskString;
    }

    public void setMaskString(String maskString) {
        this.maskString = maskString;
    }

    public String getLocaleString() {
        return localeString;
    }

    public void setLocaleString(String localeString) {
        this.localeString = localeString;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontSuffix() {
        return fontSuffix;
    }

    public void setFontSuffix(String fontSuffix) {
        this.fontSuffix = fontSuffix;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    /**
     * The two offsets are only ever set together.
     */
    public void setShadowOffset(float x, float y) {
        this.shadowOffsetX = x;
        this.shadowOffsetY = y;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }
}
