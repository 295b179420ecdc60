/*
 * Border image resource that keeps the context it was built with, and defines scaled or tiled line
 * drawing.
 */
package com.galdato.libfreecollage.res.resource.border;

import android.content.Context;

public class TBorderRes extends BorderImageRes {
	
	public enum LineDrawMode {
		SCALE,
		TILE
	}

	
	private Context context;

	public TBorderRes(Context context) {
		this.context = context;
	}

}
