package com.dordetra.bcollage.filter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The grid editor's slot for a filter bar of its own; the editor shows the square editor's filter
 * view instead, so this only empties itself when the editor closes its panels.
 */
public class DordeTraFilterBarView extends FrameLayout {

    public DordeTraFilterBarView(Context context) {
        super(context);
    }

    public void dispose() {
        // Only the contents are emptied; the slot stays attached.
        removeAllViews();
    }
}
