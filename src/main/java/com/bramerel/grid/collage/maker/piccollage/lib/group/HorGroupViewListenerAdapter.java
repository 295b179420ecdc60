/*
 * Implements the group view's listener interface and keeps a reference to the
 * HorScrollGroupViewParent that created it.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.group;

class HorGroupViewListenerAdapter implements HorGroupView.OnHorMatchGroupViewListener {
	final HorScrollGroupViewParent parentView;

	HorGroupViewListenerAdapter(HorScrollGroupViewParent parentView) {
		this.parentView = parentView;
	}


}
