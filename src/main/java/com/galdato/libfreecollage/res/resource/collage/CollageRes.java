/*
 * Collage resource that owns an ordered item list, created empty so addItem can append at once.
 */
package com.galdato.libfreecollage.res.resource.collage;

import java.util.ArrayList;

import org.galmerix.lib.resource.BMWBRes;

public class CollageRes extends BMWBRes {
	public ArrayList<CollageItem> items;
	public CollageRes() {
		items = new ArrayList<CollageItem>();
	}

	public void addItem(CollageItem item) {
		items.add(item);
	}
}
