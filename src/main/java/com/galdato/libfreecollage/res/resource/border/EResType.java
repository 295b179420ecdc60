/*
 * Two-constant enum, ASSET and RES, for tagging a resource's type.
 */
package com.galdato.libfreecollage.res.resource.border;

public enum EResType {
	ASSET, RES
}
