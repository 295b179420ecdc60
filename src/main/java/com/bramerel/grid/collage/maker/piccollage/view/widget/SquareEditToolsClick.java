/*
 * Click listener tied to one tool index. On a click it passes that index to the tools view's
 * toolsClickedListener, read at click time, and skips the call when that listener is null.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.view.View;

class SquareEditToolsClick implements View.OnClickListener {
    final SquareEditToolsView toolsView;
    final int index;

    SquareEditToolsClick(SquareEditToolsView toolsView, int index) {
        this.toolsView = toolsView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (toolsView.toolsClickedListener != null) {
            toolsView.toolsClickedListener.onToolClicked(index);
        }
    }
}
