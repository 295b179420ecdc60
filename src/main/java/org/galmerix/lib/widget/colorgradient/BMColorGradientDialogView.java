package org.galmerix.lib.widget.colorgradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import org.galmerix.lib.widget.colorgallery.BMColorGalleryView;
import org.galmerix.lib.widget.color.ColorSelectListener;

/**
 * The body of a gradient dialog: a preview of a two-colour linear gradient, the two end swatches
 * (tap one to edit it, then tap a colour in the gallery below) and, by tapping the preview, the
 * gradient's direction turned a quarter at a time.
 */
public class BMColorGradientDialogView extends LinearLayout {

    /**
     * Each entry is a quarter turn from the one before it. turn() steps through them in order and
     * wraps after the fourth, and index 0 is the direction reset() goes back to.
     */
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.BOTTOM_TOP,
            GradientDrawable.Orientation.RIGHT_LEFT};

    /**
     * Both arrays are copies, so edits here never write into the caller's array. Only indexes 0
     * and 1 are edited or reset, and the array needs at least two colours or refresh() fails.
     */
    private final int[] startColors;
    private final int[] colors;
    private int orientationIndex;
    /** Which end the gallery edits: 0 the start colour, 1 the end colour. */
    private int editIndex;
    private final View preview;
    private final View[] swatches = new View[2];

    public BMColorGradientDialogView(Context context, int[] colors) {
        super(context);
        setOrientation(VERTICAL);
        startColors = colors.clone();
        this.colors = colors.clone();
        // One unit is 12dp. At density 2 it is 24px, which makes the preview 288px high and the
        // swatches 72px.
        int unit = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(unit, unit, unit, unit);
        preview = new View(context);
        preview.setOnClickListener(new TurnClickListener(this));
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, unit * 12));
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, unit, 0, unit);
        for (int i = 0; i < 2; i++) {
            swatches[i] = new View(context);
            swatches[i].setOnClickListener(new EndClickListener(this, i));
            // With a width of 0 and weight 1, the two swatches split the row equally.
            row.addView(swatches[i], new LayoutParams(0, unit * 3, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        BMColorGalleryView gallery = new BMColorGalleryView(context);
        gallery.setListener(new EndColorListener(this));
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This runs last because refresh() draws into the preview and both swatches, which must
        // exist by then.
        refresh();
    }

    /** A new drawable of the gradient as it is now shown. */
    public GradientDrawable getGradientDrawable() {
        // Passing a copy keeps later edits from reaching a drawable that was already handed out.
        return new GradientDrawable(ORIENTATIONS[orientationIndex], colors.clone());
    }

    /** Redraws the preview and the end swatches from the current colours. */
    public void refresh() {
        preview.setBackground(getGradientDrawable());
        for (int i = 0; i < 2; i++) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(colors[i]);
            if (i == editIndex) {
                // The width is 4 pixels, not dp.
                swatch.setStroke(4, Color.DKGRAY);
            }
            swatches[i].setBackground(swatch);
        }
    }

    /** Goes back to the colours and direction the view was made with. */
    public void reset() {
        colors[0] = startColors[0];
        colors[1] = startColors[1];
        orientationIndex = 0;
        editIndex = 0;
        refresh();
    }

    void turn() {
        orientationIndex = (orientationIndex + 1) % ORIENTATIONS.length;
        refresh();
    }

    void editEnd(int index) {
        editIndex = index;
        refresh();
    }

    void setEndColor(int color) {
        // This writes the end last tapped, which is the start colour until a swatch is tapped.
        colors[editIndex] = color;
        refresh();
    }

    /** Turns the gradient a quarter. */
    static class TurnClickListener implements View.OnClickListener {
        final BMColorGradientDialogView view;

        TurnClickListener(BMColorGradientDialogView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            view.turn();
        }
    }

    /** Picks which end the gallery edits. */
    static class EndClickListener implements View.OnClickListener {
        final BMColorGradientDialogView view;
        final int index;

        EndClickListener(BMColorGradientDialogView view, int index) {
            this.view = view;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            view.editEnd(index);
        }
    }

    /** Gives the end being edited the gallery's colour. */
    static class EndColorListener implements ColorSelectListener {
        final BMColorGradientDialogView view;

        EndColorListener(BMColorGradientDialogView view) {
            this.view = view;
        }

        @Override
        public void onColorSelected(int color) {
            view.setEndColor(color);
        }
    }
}
