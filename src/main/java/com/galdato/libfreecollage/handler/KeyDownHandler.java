package com.galdato.libfreecollage.handler;

import android.view.KeyEvent;

/**
 * A panel that may take a key press (mostly back) before its host does; true means it did.
 */
public interface KeyDownHandler {

    /**
     * Returning false passes the key on to the host's own handling.
     */
    boolean handleKeyDown(int keyCode, KeyEvent event);
}
