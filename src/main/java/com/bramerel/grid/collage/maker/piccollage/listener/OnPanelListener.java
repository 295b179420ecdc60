package com.bramerel.grid.collage.maker.piccollage.listener;

/**
 * Told when a panel starts and ends work long enough to show the progress dialog.
 */
public interface OnPanelListener {

    void onProcessingStart();

    void onProcessingEnd();
}
