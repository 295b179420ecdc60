/*
 * Relays a tap on one of the editor toolbar's buttons to the toolbar's listener as a left
 * selection, and drops the tap while no listener is set.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;

class EditorFifthClickListener implements View.OnClickListener {

    final SquareUiEditorToolBarView editorToolBar;

    EditorFifthClickListener(SquareUiEditorToolBarView squareUiEditorToolBarView) {
        this.editorToolBar = squareUiEditorToolBarView;
    }

    @Override
    public void onClick(View v) {
        if (editorToolBar.listener != null) {
            editorToolBar.listener.onLeftSelected();
        }
    }
}
