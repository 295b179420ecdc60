package org.galmerix.instatextview.textview;

import android.content.Context;

import org.galmerix.instatextview.edit.BM_TextFixedView;
import org.galmerix.lib.text.edit.BMBasicShadowView;

/**
 * The text tool's alignment, shadow and outline panel ({@link BMBasicShadowView}), its
 * alignment, top shadow, outline and opacity controls driven by this package's listeners.
 */
public class BM_BasicShadowView extends BMBasicShadowView {

    boolean colorInitialized = false;

    public BM_BasicShadowView(Context context, BM_TextFixedView textView) {
        super(context, textView);
        // Each of these listeners is given this panel rather than the text field, and reaches the
        // field through it.
        alignLeftButton.setOnClickListener(new LeftAlignClickListener(this));
        alignCenterButton.setOnClickListener(new CenterAlignClickListener(this));
        alignRightButton.setOnClickListener(new RightAlignClickListener(this));
        shadowTopButton.setOnClickListener(new ShadowTopClickListener(this));
        sideTracesButton.setOnClickListener(new SideTracesToggleClickListener(this));
        sideTracesColorBar.setListener(new SideTracesColorListener(this));
        sideTracesColorBar.setPointTo(43);
        textAlphaBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
    }
}
