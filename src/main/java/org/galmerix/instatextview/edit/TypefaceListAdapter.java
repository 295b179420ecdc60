/*
 * Serves one sample row per typeface in BMInstaTextView's static list, reading that list afresh on
 * every call instead of keeping a copy. Each bound row gets its own click listener holding its
 * position, which on tap calls the editor's pickTypeface to set the typeface and store the index
 * in the drawer.
 */
package org.galmerix.instatextview.edit;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import org.galmerix.instatextview.R;
import org.galmerix.instatextview.textview.BMInstaTextView;

/**
 * The editor's font list: one sample line per typeface of BMInstaTextView's list; a tap sets
 * that typeface on the edited text.
 */
class TypefaceListAdapter extends BaseAdapter {

    final BMEditTextView3 editView;

    TypefaceListAdapter(BMEditTextView3 editView) {
        this.editView = editView;
    }

    private List<Typeface> typefaces() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        List<Typeface> list = BMInstaTextView.getTfList();
        return list == null ? Collections.<Typeface>emptyList() : list;
    }

    @Override
    public int getCount() {
        return typefaces().size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(editView.context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            view.setTextColor(0xFFFFFFFF);
            view.setPadding(32, 16, 32, 16);
            // The sample text is set only when a row is created; recycled rows keep it and change
            // only the typeface.
            view.setText(R.string.text_font_sample);
        }
        view.setTypeface(typefaces().get(position));
        // A fresh listener on each bind, holding this position, so a recycled row reports the
        // typeface it now shows.
        view.setOnClickListener(new TypefaceClickListener(editView, position));
        return view;
    }

    /** Sets the tapped row's typeface on the edited text. */
    static class TypefaceClickListener implements View.OnClickListener {
        final BMEditTextView3 editView;
        final int index;

        TypefaceClickListener(BMEditTextView3 editView, int index) {
            this.editView = editView;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Reads the list again at tap time; index is the position the row was bound with, and
            // pickTypeface stores it in the drawer.
            editView.pickTypeface(BMInstaTextView.getTfList().get(index), index);
        }
    }
}
