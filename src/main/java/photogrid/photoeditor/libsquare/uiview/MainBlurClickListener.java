/*
 * Reports a tap on the main toolbar's blur button to the toolbar's listener as the Blur bottom
 * item, and ignores the tap when no listener is registered.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class MainBlurClickListener implements View.OnClickListener {

    final SquareUiMainToolBarView mainToolBar;

    MainBlurClickListener(SquareUiMainToolBarView squareUiMainToolBarView) {
        this.mainToolBar = squareUiMainToolBarView;
    }

    @Override
    public void onClick(View v) {
        if (mainToolBar.listener != null) {
            mainToolBar.listener.onBottomItemClick(SquareUiMainToolBarView.SquareBottomItem.Blur);
        }
    }
}
