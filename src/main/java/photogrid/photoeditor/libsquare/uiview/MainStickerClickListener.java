/*
 * Reports a tap on the main toolbar's sticker button to the toolbar's listener as the Sticker
 * bottom item, and ignores the tap when no listener is registered.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class MainStickerClickListener implements View.OnClickListener {

    final SquareUiMainToolBarView mainToolBar;

    MainStickerClickListener(SquareUiMainToolBarView squareUiMainToolBarView) {
        mainToolBar = squareUiMainToolBarView;
    }

    @Override
    public void onClick(View v) {
        if (mainToolBar.listener != null) {
            mainToolBar.listener.onBottomItemClick(SquareUiMainToolBarView.SquareBottomItem.Sticker);
        }
    }
}
