/*
 * Keeps the base panel's three underline buttons under this class's own field names and wires
 * them, along with the line spacing bar, to this package's listeners, each given this panel so it
 * can reach the panel's state.
 */
package org.galmerix.instatextview.textview;

import android.content.Context;
import android.view.View;

import org.galmerix.instatextview.edit.BM_TextFixedView;
import org.galmerix.lib.text.edit.BMBasicStokeView;

/**
 * The text tool's underline and spacing panel ({@link BMBasicStokeView}), its underline and
 * line spacing controls driven by this package's listeners.
 */
public class BM_BasicStokeView3 extends BMBasicStokeView {

    /**
     * References to the base panel's underline buttons, set once in the constructor from the base
     * fields, which are read only after super returns.
     */
    final View singleUnderlineButton;
    final View doubleUnderlineButton;
    final View dashedUnderlineButton;

    public BM_BasicStokeView3(Context context, BM_TextFixedView textView) {
        super(context, textView);
        singleUnderlineButton = underlineSingleButton;
        doubleUnderlineButton = underlineDoubleButton;
        dashedUnderlineButton = underlineDashedButton;
        singleUnderlineButton.setOnClickListener(new SingleUnderlineClickListener(this));
        doubleUnderlineButton.setOnClickListener(new DoubleUnderlineClickListener(this));
        dashedUnderlineButton.setOnClickListener(new DashedUnderlineClickListener(this));
        lineSpaceBar.setOnSeekBarChangeListener(new StokeLineSpacingListener(this));
    }
}
