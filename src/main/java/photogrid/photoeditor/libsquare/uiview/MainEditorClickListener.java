/*
 * Reports a tap on the main toolbar's editor button to the toolbar's listener as the Editor bottom
 * item, and ignores the tap when no listener is registered.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class MainEditorClickListener implements View.OnClickListener {

    final SquareUiMainToolBarView mainToolBar;

    MainEditorClickListener(SquareUiMainToolBarView squareUiMainToolBarView) {
        mainToolBar = squareUiMainToolBarView;
    }

    @Override
    public void onClick(View v) {
        if (mainToolBar.listener != null) {
            mainToolBar.listener.onBottomItemClick(SquareUiMainToolBarView.SquareBottomItem.Editor);
        }
    }
}
