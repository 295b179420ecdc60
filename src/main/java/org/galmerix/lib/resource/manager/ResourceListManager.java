package org.galmerix.lib.resource.manager;

import org.galmerix.lib.resource.BMWBRes;

/**
 * A ResManager whose implementers name the lookup getResource.
 */
public interface ResourceListManager extends ResManager {

    BMWBRes getResource(int position);

    /**
     * This routes getRes, and getItem through its default, to getResource, which ends the loop.
     */
    @Override
    default BMWBRes getRes(int position) {
        return getResource(position);
    }
}
