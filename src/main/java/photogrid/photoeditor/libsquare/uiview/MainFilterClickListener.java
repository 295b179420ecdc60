/*
 * Reports a tap on the main toolbar's filter button to the toolbar's listener as the Filter bottom
 * item, and ignores the tap when no listener is registered.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class MainFilterClickListener implements View.OnClickListener {

    final SquareUiMainToolBarView mainToolBar;

    MainFilterClickListener(SquareUiMainToolBarView squareUiMainToolBarView) {
        this.mainToolBar = squareUiMainToolBarView;
    }

    @Override
    public void onClick(View v) {
        if (mainToolBar.listener != null) {
            mainToolBar.listener.onBottomItemClick(SquareUiMainToolBarView.SquareBottomItem.Filter);
        }
    }
}
