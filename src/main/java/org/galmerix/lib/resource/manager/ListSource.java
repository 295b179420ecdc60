package org.galmerix.lib.resource.manager;

/**
 * Another name for ResManager.
 */
public interface ListSource extends ResManager {
}
