/*
 * Declares two list modes, noDownload and existDownload, with no fields or behavior.
 */
package org.galmerix.lib.onlinestore.activity;

public enum BMOnlineStickerStoreActivity$ShowListMode {
	noDownload,existDownload
}
