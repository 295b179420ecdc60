/*
 * Text view variant that opens the editor for new text with a preset style, supplies its own label
 * list view, and reuses the editor for existing text.
 */
package com.dordetra.bcollage.view.widget.label;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import org.galmerix.instatextview.labelview.BMListLabelView;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.lib.text.BMTextDrawer;

public class ISInstaTextView extends BMInstaTextView {

    public ISInstaTextView(Context context) {

        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public void addText() {

        // New text starts empty; typeface 14 and colour 33 are preset before the editor opens, so
        // getTfList must hold at least 15 entries.
        BMTextDrawer drawer = new BMTextDrawer(getContext(), "");
        drawer.setTypeface((Typeface) getTfList().get(14));
        drawer.setTypefaceIndex(14);
        drawer.setTextColorIndex(33);
        addTextButton.setVisibility(INVISIBLE);
        openTextEditor(drawer);
    }

    @Override
    public BMListLabelView createListLabelView() {

        // Swaps in ISListLabelView, whose tab, back and hide listeners are defined in this
        // package.
        return new ISListLabelView(getContext());
    }

    @Override
    public void editText(BMTextDrawer drawer) {

        // Builds the editor views on first use, when either of them is still null.
        if (editTextLayout == null || editTextView == null) {
            initEditTextView();
        }
        editTextView.setTextDrawer(drawer);
        // The given drawer goes in with the add flag false, whereas addText builds a fresh drawer
        // itself.
        editTextView.setAddFlag(false);
    }
}
