package org.galmerix.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.labelview.BMListLabelView;

/**
 * The online text tool's name for the label list {@link BMListLabelView}.
 */
public class BM_OnlineListLabelView extends BMListLabelView {
    /**
     * Pass-through constructors so the online list can be built in code or from XML.
     */
    public BM_OnlineListLabelView(Context context) {
        super(context);
    }

    public BM_OnlineListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
