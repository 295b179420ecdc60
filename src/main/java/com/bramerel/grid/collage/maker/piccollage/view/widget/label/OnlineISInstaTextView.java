/*
 * Online text view variant whose only change is the list label view: createListLabelView() returns
 * OnlineISListLabelView, and both constructors just forward to the base.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.online.BM_OnlineInstaTextView;
import org.galmerix.instatextview.online.BM_OnlineListLabelView;

public class OnlineISInstaTextView extends BM_OnlineInstaTextView {

    public OnlineISInstaTextView(Context context) {
        super(context);
    }

    public OnlineISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Factory override, so the base builds this package's list view type.
     */
    @Override
    public BM_OnlineListLabelView createListLabelView() {
        return new OnlineISListLabelView(getContext());
    }
}
