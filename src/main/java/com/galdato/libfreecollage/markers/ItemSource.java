/*
 * Marker interface with no methods, implemented by CollageItemAdapter and BorderItemRes.
 */
package com.galdato.libfreecollage.markers;

public interface ItemSource {
}
