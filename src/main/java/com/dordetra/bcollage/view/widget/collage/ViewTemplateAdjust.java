package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The old adjust bar's slot in the collage tool bar; the collage panel's adjust tab
 * (AdjustPanel) does the adjusting, so this only holds its place.
 */
public class ViewTemplateAdjust extends FrameLayout {
    public static final String TAG = "ViewTemplateAdjust";

    /**
     * Only the code constructor exists, so this view cannot be inflated from layout XML.
     */
    public ViewTemplateAdjust(Context context) {
        super(context);
    }
}
