/*
 * Receives the media item whose entry was removed from a chosen-items strip.
 */
package com.rennemex.photochoose.view.multiChoosebar.slected;

import com.rennemex.photochoose.item.StarImageMediaItem;

public interface ItemRemovalListener {

	void onItemRemoved(StarImageMediaItem mediaItem);

}
