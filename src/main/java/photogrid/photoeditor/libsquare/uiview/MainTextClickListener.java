/*
 * Reports a tap on the main toolbar's text button to the toolbar's listener as the Text bottom
 * item, and ignores the tap when no listener is registered.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class MainTextClickListener implements View.OnClickListener {

    final SquareUiMainToolBarView mainToolBar;

    MainTextClickListener(SquareUiMainToolBarView squareUiMainToolBarView) {
        mainToolBar = squareUiMainToolBarView;
    }

    @Override
    public void onClick(View v) {
        if (mainToolBar.listener != null) {
            mainToolBar.listener.onBottomItemClick(SquareUiMainToolBarView.SquareBottomItem.Text);
        }
    }
}
