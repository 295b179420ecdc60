/*
 * Builds one coloured View per palette entry and, as the grid's item-click listener, writes the
 * tapped colour and its index into the edited text's drawer. The marked position lives in
 * selected; each change calls notifyDataSetChanged so getView redraws the stroke on the new swatch
 * only.
 */
package org.galmerix.instatextview.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import org.galmerix.lib.color.ColorPalette;

/**
 * The palette as a grid of swatches: a tapped swatch colours the edited text and stays marked
 * until the selection is cleared.
 */
public class TextColorGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final Context context;
    private final BM_TextFixedView textView;
    /**
     * −1 matches no position, so no swatch is outlined.
     */
    private int selected = -1;

    public TextColorGridAdapter(Context context, BM_TextFixedView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public int getCount() {
        return ColorPalette.colorCount;
    }

    @Override
    public Object getItem(int position) {
        return ColorPalette.getColor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(context);
            // Height 60 is in pixels, not dp; recycled swatches keep the params they were made
            // with.
            swatch.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 60));
        }
        // A new drawable on each bind, so a recycled swatch loses the stroke of the position it
        // showed before.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ColorPalette.getColor(position));
        if (position == selected) {
            bg.setStroke(4, Color.WHITE);
        }
        swatch.setBackground(bg);
        return swatch;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no drawer bound the tap is ignored and the mark stays where it was.
        if (textView.getTextDrawer() == null) {
            return;
        }
        textView.setTextColor(ColorPalette.getColor(position));
        textView.getTextDrawer().setTextColorIndex(position);
        selected = position;
        notifyDataSetChanged();
    }

    /** Unmarks the swatch, as when the colour was picked elsewhere. */
    public void clearSelection() {
        selected = -1;
        notifyDataSetChanged();
    }
}
