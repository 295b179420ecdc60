package org.galmerix.lib.onlinestore.widget;

/**
 * 标记接口
 */
public interface OnlineStoreMarker {}
