/*
 * Extends the base text editor by pointing its keyboard, font, style and done buttons at this
 * package's listeners, adding a background tool with a six-column grid panel to the tool bar, and
 * supplying FontListAdapter as the font list. The new panel sits in the base bottomPanel, starts
 * invisible, and each resetPanels hides it again and deselects its button.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.instatextview.edit.BMEditTextView3;
import org.galmerix.lib.text.edit.TextBackgroundAdapter;

/**
 * The editors' text editor: {@link BMEditTextView3} with this app's two-column font list, a
 * background list tool, and done switching away from the keyboard before it finishes.
 */
public class BMEditTextView extends BMEditTextView3 {

    View listButton;
    View listPanel;
    /** The tool a done tap switches to while the keyboard tool is active. */
    View fallbackButton;

    public BMEditTextView(Context context) {
        super(context);
        // Replaces the base listeners; each one is given this editor to act on.
        keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
        fontButton.setOnClickListener(new FontTabClickListener(this));
        styleButton.setOnClickListener(new StyleTabClickListener(this));
        doneButton.setOnClickListener(new ToggleEditClickListener(this));
        fallbackButton = styleButton;
        // The background tool's label is set to 13 sp.
        listButton = addButton(toolBar, R.string.text_background, new ListTabClickListener(this), 1);
        ((TextView) listButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        GridView backgrounds = new GridView(context);
        backgrounds.setNumColumns(6);
        // One TextBackgroundAdapter both fills the grid and handles its taps, working on the
        // shared textView.
        TextBackgroundAdapter adapter = new TextBackgroundAdapter(context, textView);
        backgrounds.setAdapter(adapter);
        backgrounds.setOnItemClickListener(adapter);
        listPanel = backgrounds;
        bottomPanel.addView(listPanel);
        listPanel.setVisibility(INVISIBLE);
    }

    @Override
    protected BaseAdapter createFontAdapter() {
        FontListAdapter adapter = new FontListAdapter(getContext());
        adapter.setTextView(textView);
        return adapter;
    }

    @Override
    public void resetPanels() {
        super.resetPanels();
        // listButton is null until the constructor assigns it, so a reset that runs before then
        // does only the base reset.
        if (listButton != null) {
            listButton.setSelected(false);
            listPanel.setVisibility(INVISIBLE);
        }
    }
}
