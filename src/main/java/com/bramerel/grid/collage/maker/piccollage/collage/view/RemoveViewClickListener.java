/*
 * Dialog button handler that removes one text view from its snap view container and notifies the
 * container's listener when one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.DialogInterface;

class RemoveViewClickListener implements android.content.DialogInterface.OnClickListener {
    final DragSnapView view;

    final DragSnapTextView textView;

    RemoveViewClickListener(DragSnapView view, DragSnapTextView textView) {
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.view.removeView(this.textView);
        if (view.listener != null) {
            view.listener.onViewRemoved();
        }

        dialog.dismiss();
        // Invalidating after the removal makes the container redraw without the removed text.
        this.view.invalidate();
    }
}
