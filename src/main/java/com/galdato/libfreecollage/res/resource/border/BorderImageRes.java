/*
 * Image resource that adds an enabled flag, off by default, to its base image resource.
 */
package com.galdato.libfreecollage.res.resource.border;

import org.galmerix.lib.resource.BMWBImageRes;

public class BorderImageRes extends BMWBImageRes {
	public boolean enabled = false;
}
