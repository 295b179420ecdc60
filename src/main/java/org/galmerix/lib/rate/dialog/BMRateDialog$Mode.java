/*
 * Three dialog modes, Like, Rate and Suggest, with no fields or behavior.
 */
package org.galmerix.lib.rate.dialog;

public enum BMRateDialog$Mode {
	Like, Rate, Suggest
}
