package org.galmerix.lib.resource.manager;

import org.galmerix.lib.resource.BMWBRes;

/**
 * A read-only, indexed list of resources for an icon bar. Implementers override either getRes
 * or getItem (the two names are one lookup); overriding neither makes both recurse.
 */
public interface ResManager {

    int getCount();

    /**
     * With neither method overridden, a call ends in StackOverflowError.
     */
    default BMWBRes getRes(int position) {
        return getItem(position);
    }

    default BMWBRes getItem(int position) {
        return getRes(position);
    }
}
