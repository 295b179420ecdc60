/*
 * A text view whose text and background colors are applied at construction and also kept in fields
 * that have their own getters and setters.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.Context;
import android.widget.TextView;

public class DragSnapTextView extends TextView {
    private int textColor;
    private int backgroundColor;

    /**
     * The colors are both stored and applied here, so the view shows them from the start.
     */
    public DragSnapTextView(Context context, int textColor, int backgroundColor) {
        super(context);
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        setTextColor(textColor);
        setBackgroundColor(backgroundColor);
    }

    public int getDragSnapTextViewTextBackgroundColor() {
        return this.backgroundColor;
    }

    public int getDragSnapTextViewTextColor() {
        return this.textColor;
    }

    /**
     * Changes only the stored value; the displayed background set in the constructor is not
     * updated.
     */
    public void setDragSnapTextViewTextBackgroundColor(int textBackgroundColor) {
        this.backgroundColor = textBackgroundColor;
    }

    /**
     * Changes only the stored value; the displayed text color is not updated.
     */
    public void setDragSnapTextViewTextColor(int textColor) {
        this.textColor = textColor;
    }
}
