package org.galmerix.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.textview.BMInstaTextView;

/**
 * The online text tool's name for {@link BMInstaTextView}; its label list is an online one.
 */
public class BM_OnlineInstaTextView extends BMInstaTextView {
    public BM_OnlineInstaTextView(Context context) {
        super(context);
    }

    public BM_OnlineInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BM_OnlineListLabelView createListLabelView() {
        return new BM_OnlineListLabelView(getContext());
    }
}
