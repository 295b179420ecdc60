/*
 * Builds a vertical panel: one row of three underline buttons, then a line-spacing slider and a
 * letter-spacing slider, in that order. Each control's listener is constructed with this panel.
 * The panel exposes textView and all the controls as public fields. resetUnderlineButtons clears
 * all three underline selections.
 */
package org.galmerix.lib.text.edit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.galmerix.lib.text.R;

/**
 * The underline and spacing panel: single, double and dashed underline toggles, and line and
 * letter spacing sliders in dp.
 */
public class BMBasicStokeView extends LinearLayout {

    public final BMTextFixedView textView;
    public final View underlineSingleButton;
    public final View underlineDoubleButton;
    public final View underlineDashedButton;
    public final SeekBar lineSpaceBar;
    public final SeekBar textSpaceBar;

    public BMBasicStokeView(Context context, BMTextFixedView textView) {
        super(context);
        this.textView = textView;
        setOrientation(VERTICAL);
        // One horizontal row, LinearLayout's default orientation, holds the three underline
        // buttons.
        LinearLayout row = new LinearLayout(context);
        addView(row);
        underlineSingleButton = addButton(row, R.string.text_underline_single, new UnderlineSingleToggle(this));
        underlineDoubleButton = addButton(row, R.string.text_underline_double, new UnderlineDoubleToggle(this));
        underlineDashedButton = addButton(row, R.string.text_underline_dashed, new UnderlineDashedToggle(this));
        // Because addView keeps call order, the line-spacing bar sits above the letter-spacing
        // bar.
        lineSpaceBar = addSeekBar(new LineSpaceOffsetListener(this));
        textSpaceBar = addSeekBar(new TextSpaceOffsetListener(this));
    }

    private SeekBar addSeekBar(SeekBar.OnSeekBarChangeListener listener) {
        SeekBar bar = new SeekBar(getContext());
        // Progress runs 0 to 40 for both spacing bars.
        bar.setMax(40);
        bar.setOnSeekBarChangeListener(listener);
        addView(bar);
        return bar;
    }

    private View addButton(LinearLayout row, int text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        // Padding here is in pixels, not dp.
        button.setPadding(24, 16, 24, 16);
        button.setOnClickListener(listener);
        row.addView(button);
        return button;
    }

    /** Unselects the underline buttons before one is selected. */
    public void resetUnderlineButtons() {
        // Leaves all three unselected, which is also their state on construction.
        underlineSingleButton.setSelected(false);
        underlineDoubleButton.setSelected(false);
        underlineDashedButton.setSelected(false);
    }
}
