package org.galmerix.lib.resource.view;

import org.galmerix.lib.resource.BMWBRes;

/**
 * Told which resource a selector bar switched to, with a message, the item count and its index.
 */
public interface OnResourceChangedListener {
    /**
     * res is the chosen item; count and index place it in the bar's list.
     */
    void onResourceChanged(BMWBRes res, String message, int count, int index);
}
