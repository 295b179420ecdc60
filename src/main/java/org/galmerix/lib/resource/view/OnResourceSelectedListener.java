package org.galmerix.lib.resource.view;

import org.galmerix.lib.resource.BMWBRes;

/**
 * Told which filter resource a selector bar switched to, with a message, the item count and its
 * index.
 */
public interface OnResourceSelectedListener {
    /**
     * The same report as OnResourceChangedListener, under the filter bars' name.
     */
    void onFilterSelected(BMWBRes res, String message, int count, int index);
}
