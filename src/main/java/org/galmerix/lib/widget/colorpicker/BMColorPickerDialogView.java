package org.galmerix.lib.widget.colorpicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The body of a colour dialog: a saturation/value square, a hue bar and an optional alpha bar,
 * with the starting and the current colour side by side and an optional hex readout. Each change
 * is reported at once; confirm() reports the current colour again and makes it the starting one.
 */
public class BMColorPickerDialogView extends LinearLayout {

    private final ColorPanelView panel;
    private final View oldSwatch;
    private final View newSwatch;
    private final TextView hexView;
    private int startColor;
    /**
     * The two listener types share a simple name but come from different packages. The overloads
     * below pick the field by the argument's declared type, and both fields can be set at once.
     */
    private org.galmerix.lib.view.color.ColorSelectListener changedListener;
    private org.galmerix.lib.widget.color.ColorSelectListener selectedListener;

    public BMColorPickerDialogView(Context context, int color) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        panel = new ColorPanelView(context, this);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, pad, 0, 0);
        oldSwatch = new View(context);
        newSwatch = new View(context);
        hexView = new TextView(context);
        hexView.setPadding(pad, 0, 0, 0);
        row.addView(oldSwatch, new LayoutParams(0, pad * 3, 1));
        row.addView(newSwatch, new LayoutParams(0, pad * 3, 1));
        row.addView(hexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This runs last because it writes into both swatches and the hex view.
        setColor(color);
    }

    public void setOnColorChangedListener(org.galmerix.lib.view.color.ColorSelectListener listener) {
        changedListener = listener;
    }

    public void setOnColorChangedListener(org.galmerix.lib.widget.color.ColorSelectListener listener) {
        selectedListener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        panel.setAlphaSliderVisible(visible);
    }

    public void setHexValueEnabled(boolean enabled) {
        hexView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Starts the picker over at color, without reporting it. */
    public void setColor(int color) {
        // This does not notify either listener.
        startColor = color;
        oldSwatch.setBackgroundColor(color);
        panel.setColor(color);
        showColor(color);
    }

    public int getColor() {
        // With the alpha bar hidden this is always opaque, whatever alpha setColor was given.
        return panel.getColor();
    }

    /** Reports the current colour and keeps it as the new starting colour. */
    public void confirm() {
        int color = panel.getColor();
        // The start colour is updated before listeners hear of it, so both swatches already match
        // when they run.
        setColor(color);
        notifyColor(color);
    }

    /** The square-bar name for {@link #confirm()}. */
    public void confirmColor() {
        confirm();
    }

    /** Moves the picker back to its starting colour without reporting it. */
    public void reset() {
        panel.setColor(startColor);
        showColor(startColor);
    }

    /** Called by the panel when the user drags to a new colour. */
    void onPanelColorChanged(int color) {
        showColor(color);
        notifyColor(color);
    }

    private void showColor(int color) {
        newSwatch.setBackgroundColor(color);
        // This gives eight hex digits, ARGB, and a negative int prints unsigned, so opaque red
        // 0xFFFF0000 becomes "#FFFF0000". Locale.US keeps the digits ASCII.
        hexView.setText(String.format(Locale.US, "#%08X", color));
    }

    private void notifyColor(int color) {
        // The changed listener always runs before the selected one.
        if (changedListener != null) {
            changedListener.onColorChanged(color);
        }
        if (selectedListener != null) {
            selectedListener.onColorSelected(color);
        }
    }
}
