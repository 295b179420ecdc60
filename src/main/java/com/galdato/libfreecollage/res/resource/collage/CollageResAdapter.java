/*
 * Resource manager for collage layouts that reports a count of zero and returns null for any
 * index.
 */
package com.galdato.libfreecollage.res.resource.collage;

import org.galmerix.lib.collagelib.info.CollageInfo;
import org.galmerix.lib.resource.manager.ResManager;

public class CollageResAdapter implements ResManager {

	@Override
	public int getCount() {
		
		return 0;
	}

	
	public CollageInfo getCollageRes(int index) {
		return null;
	}

}
