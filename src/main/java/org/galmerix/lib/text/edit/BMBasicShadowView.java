/*
 * Builds a vertical stack of controls for the edited text: one row of three alignment buttons, two
 * rows of three shadow-direction buttons, a row holding the side-traces button, then a colour
 * gallery and a slider running 0 to 255. Every control gets a listener built with this panel.
 * Through the panel, those listeners can reach textView and the public button fields.
 * resetShadowButtons clears the selection on all six shadow buttons and leaves the other buttons
 * alone.
 */
package org.galmerix.lib.text.edit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.galmerix.lib.text.R;
import org.galmerix.lib.widget.colorgallery.BMColorGalleryView;

/**
 * The alignment, shadow and outline panel: align left/centre/right, six shadow directions, the
 * outline ("side traces") toggle with its colour gallery, and the text opacity slider.
 */
public class BMBasicShadowView extends LinearLayout {

    /**
     * The edit field passed in; the panel itself only stores it.
     */
    public final BMTextFixedView textView;
    public final View alignLeftButton;
    public final View alignCenterButton;
    public final View alignRightButton;
    public final View shadowTopButton;
    public final View shadowBottomButton;
    public final View shadowLeftTopButton;
    public final View shadowLeftBottomButton;
    public final View shadowRightTopButton;
    public final View shadowRightBottomButton;
    public final View sideTracesButton;
    public final BMColorGalleryView sideTracesColorBar;
    public final SeekBar textAlphaBar;
    /**
     * Package-private flag that starts false; nothing in this class reads or changes it.
     */
    boolean sideTracesColorReady = false;

    public BMBasicShadowView(Context context, BMTextFixedView textView) {
        super(context);
        this.textView = textView;
        setOrientation(VERTICAL);
        LinearLayout alignRow = addRow();
        alignLeftButton = addButton(alignRow, R.string.text_align_left, new AlignLeftClickListener(this));
        alignCenterButton = addButton(alignRow, R.string.text_align_center, new AlignCenterClickListener(this));
        alignRightButton = addButton(alignRow, R.string.text_align_right, new AlignRightClickListener(this));
        // On construction only Centre is shown selected, and no shadow button starts selected.
        alignCenterButton.setSelected(true);
        LinearLayout shadowRow = addRow();
        shadowTopButton = addButton(shadowRow, R.string.text_shadow_top, new ShadowTopToggle(this));
        shadowBottomButton = addButton(shadowRow, R.string.text_shadow_bottom, new ShadowBottomToggle(this));
        shadowLeftTopButton = addButton(shadowRow, R.string.text_shadow_left_top, new ShadowLeftTopToggle(this));
        // A second row for the last three shadow buttons; the same variable is reused.
        shadowRow = addRow();
        shadowLeftBottomButton = addButton(shadowRow, R.string.text_shadow_left_bottom, new ShadowLeftBottomToggle(this));
        shadowRightTopButton = addButton(shadowRow, R.string.text_shadow_right_top, new ShadowRightTopToggle(this));
        shadowRightBottomButton = addButton(shadowRow, R.string.text_shadow_right_bottom, new ShadowRightBottomToggle(this));
        sideTracesButton = addButton(addRow(), R.string.text_side_traces, new ShadowVisibilityToggle(this));
        sideTracesColorBar = new BMColorGalleryView(context);
        sideTracesColorBar.setListener(new SideTracesColorListener(this));
        sideTracesColorBar.setFocusable(false);
        addView(sideTracesColorBar);
        // The listener is attached before this call, so any callback that the initial pick at
        // index 43 raises reaches it.
        sideTracesColorBar.setPointTo(43);
        textAlphaBar = new SeekBar(context);
        // Progress runs 0 to 255, the range of an 8-bit alpha value.
        textAlphaBar.setMax(255);
        textAlphaBar.setOnSeekBarChangeListener(new ShadowAlphaListener(this));
        addView(textAlphaBar);
    }

    /**
     * Rows use LinearLayout's default horizontal orientation and are stacked in the order they are
     * created.
     */
    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row);
        return row;
    }

    /**
     * text is a string resource id; each button is plain opaque white text with pixel padding, and
     * a click runs listener.
     */
    private View addButton(LinearLayout row, int text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setPadding(20, 16, 20, 16);
        button.setOnClickListener(listener);
        row.addView(button);
        return button;
    }

    /** Unselects the shadow buttons before one is selected. */
    public void resetShadowButtons() {
        // Clears only the six shadow buttons; alignment and side-traces selection stay as they
        // are.
        shadowTopButton.setSelected(false);
        shadowBottomButton.setSelected(false);
        shadowLeftTopButton.setSelected(false);
        shadowLeftBottomButton.setSelected(false);
        shadowRightTopButton.setSelected(false);
        shadowRightBottomButton.setSelected(false);
    }
}
