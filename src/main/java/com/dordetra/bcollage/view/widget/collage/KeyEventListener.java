/*
 * Callback that receives a key code with its KeyEvent and answers with a boolean.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.KeyEvent;

public interface KeyEventListener
{

	boolean onKey(int i, KeyEvent keyevent);
}
