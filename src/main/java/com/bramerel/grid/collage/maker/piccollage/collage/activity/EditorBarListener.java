/*
 * Links editor open and close events to the activity. Closing slides the bottom panel back in and
 * clears the overlays. Opening calls the static openPhotoEditor, then slides the bottom panel in.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.util.Log;
import android.widget.RelativeLayout;

import com.dordetra.bcollage.view.TemplateView;

class EditorBarListener implements TemplateView.EditorStateListener {
    final TemplateCollageNewActivity activity;

    EditorBarListener(TemplateCollageNewActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onEditorClosed(RelativeLayout editorView) {
        activity.slideInBottomPanel();
        activity.clearOverlays();
    }

    @Override
    public void onEditorOpened(RelativeLayout editorView) {
        Log.d("TemplateCollageNew", "addEditorBar");
        TemplateCollageNewActivity.openPhotoEditor(activity);
        activity.slideInBottomPanel();
    }
}
