/*
 * Two background-list adapter types, each holding a drawable resource ID in imgID, assigned by the
 * constructor.
 */
package org.galmerix.lib.onlinestore.widget;

import org.galmerix.lib.onlinestore.R;

public enum BMBgListAdapter$BgAdapterType {
	ONLINE(R.drawable.bm_img_bg_downlaod), LOCAL(R.drawable.bm_img_bg_del);
	int imgID;

	private BMBgListAdapter$BgAdapterType(int resID) {
		this.imgID = resID;
	}
}
