/*
 * Builds one swatch view per palette colour inside a horizontal strip, each backed by its own
 * GradientDrawable, so the selection can be shown as a stroke on that drawable. Taps and
 * setPointTo go through the same path, which moves the white stroke from the old swatch to the new
 * one and then notifies the listener. pointIndex holds the one marked swatch.
 */
package org.galmerix.lib.widget.colorgallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.widget.color.ColorSelectListener;

/**
 * A horizontal strip of the palette's colours; tapping one, or pointing at it from code, marks
 * it and tells the listener its colour.
 */
public class BMColorGalleryView extends HorizontalScrollView {

    private final LinearLayout strip;
    private ColorSelectListener listener;
    /**
     * -1 means no swatch has been marked yet, so there is no old stroke to remove.
     */
    private int pointIndex = -1;

    public BMColorGalleryView(Context context) {
        this(context, null);
    }

    public BMColorGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip);
        // Swatch i holds palette colour i, and setPointTo relies on that match between strip child
        // index and palette index.
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            View swatch = new View(context);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ColorPalette.getColor(i));
            swatch.setBackground(bg);
            swatch.setOnClickListener(new SwatchClickListener(this, i));
            // The 60x60 size is in raw pixels until setGalleryItemSize replaces it.
            strip.addView(swatch, new LinearLayout.LayoutParams(60, 60));
        }
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    /** Sizes every swatch; a margin is left between swatches when spaced is true. */
    public void setGalleryItemSize(int width, int height, int margin, boolean spaced) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Fresh params replace the old ones; the margin goes on the left side only, so the
            // first swatch is also offset when spaced.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.leftMargin = spaced ? margin : 0;
            strip.getChildAt(i).setLayoutParams(lp);
        }
    }

    /** Marks the swatch at index and reports its colour. */
    public void setPointTo(int index) {
        // Indexes outside the palette are ignored, with no marking change and no listener call.
        if (index < 0 || index >= ColorPalette.colorCount) {
            return;
        }
        if (pointIndex >= 0) {
            ((GradientDrawable) strip.getChildAt(pointIndex).getBackground()).setStroke(0, Color.TRANSPARENT);
        }
        pointIndex = index;
        ((GradientDrawable) strip.getChildAt(index).getBackground()).setStroke(4, Color.WHITE);
        if (listener != null) {
            // The listener hears every valid setPointTo, even when the index has not changed.
            listener.onColorSelected(ColorPalette.getColor(index));
        }
    }

    /** Points the gallery at the tapped swatch. */
    static class SwatchClickListener implements View.OnClickListener {
        final BMColorGalleryView gallery;
        final int index;

        SwatchClickListener(BMColorGalleryView gallery, int index) {
            this.gallery = gallery;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            gallery.setPointTo(index);
        }
    }
}
