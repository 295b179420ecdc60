package org.galmerix.lib.bitmap.output.save;

/** The magazine screen's name for OnSaveDoneListener. */
public interface SaveDoneListener extends OnSaveDoneListener {
}
