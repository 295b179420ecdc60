package org.galmerix.lib.resource.adapter;

import org.galmerix.lib.resource.manager.ResManager;

/**
 * The filter bars' name for ResManager.
 */
public interface ResourceAdapter extends ResManager {
}
