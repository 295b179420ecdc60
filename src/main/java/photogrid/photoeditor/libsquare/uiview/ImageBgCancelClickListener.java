/*
 * Reports removal of the background image to the image-background toolbar's listener when the
 * cancel control is tapped; that listener must already be set, because it is called without a
 * check.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class ImageBgCancelClickListener implements View.OnClickListener {

    final SquareUiImageBgToolBarView imageBgToolBar;

    ImageBgCancelClickListener(SquareUiImageBgToolBarView squareUiImageBgToolBarView) {
        imageBgToolBar = squareUiImageBgToolBarView;
    }

    @Override
    public void onClick(View v) {
        imageBgToolBar.listener.onImageRemoved();
    }
}
