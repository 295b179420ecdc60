/*
 * Reports that some work is done, or passes a text message along.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

public interface DoneCallback {
    void onDone();

    void onMessage(String msg);
}
