/*
 * Customizes the base text view with this package's parts: its label list is an ISListLabelView
 * built on the view's own context, and its layout comes from ly_insta_text_view.
 */
package com.galdato.libfreecollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.text.TextComponent;

import org.galmerix.instatextview.labelview.BMListLabelView;
import org.galmerix.instatextview.textview.BMInstaTextView;

public class ISInstaTextView extends BMInstaTextView implements TextComponent{

    public ISInstaTextView(Context context) {
        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BMListLabelView createListLabelView() {
        // Each call builds a new list view; nothing here caches it.
        return new ISListLabelView(getContext());
    }

    @Override
    public int getLayoutView() {
        return R.layout.ly_insta_text_view;
    }

}
