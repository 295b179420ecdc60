/*
 * Plain data holder for one collage slot: its origin point, per-axis scale and selection flag.
 */
package com.galdato.libfreecollage.res.resource.collage;

import android.graphics.Point;

public class CollageItem {
	public Point origin;
	public float scaleX;
	public float scaleY;
	public Boolean selected;
}
