/*
 * Turns one sticker group into at most eight sticker items and serves them through ResManager's
 * count and lookup. Cache items point at files under the group's path and material folder. Online
 * items are named by the group name plus a zero-based index and use a prefix plus a one-based
 * number as the icon file.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;

import java.util.ArrayList;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

public class StickerItemSource implements ResManager {
	private Context context;
	/**
	 * The list is never cleared, so the eight-item cap counts items from every earlier add call
	 * too.
	 */
	private ArrayList<StickerItem> items;

	public StickerItemSource(Context ctx) {
		context = ctx;
		items = new ArrayList<>();
	}

	public void addIconItems(StickerItem si, int start) {
		// Example: path "p/", material "m" and sticker name "a.png" give "p/m/a.png", used both as
		// the icon and as the image file.
		for (int i = start; i < si.getStickerCount(); i++) {
			String resourceName = si.getStickerNames()[i];
			String fullName = si.getPath() + si.getMaterial() + "/" + resourceName;
			items.add(createCacheItem(resourceName, fullName));
			if (items.size() >= 8)
				break;
		}
	}

	@Override
	public int getCount() {
		return items.size() <= 0 ? 0 : items.size();
	}

	public void addNamedItems(StickerItem si, int start) {
		for (int i = start; i < si.getStickerCount(); i++) {
			// With prefix "s_" and index 0, the item is named group name + "0" and its icon is
			// "s_1.png". The group name becomes the image file name.
			items.add(
					createOnlineItem(si.getName() + i, si.getStickerPrefix() + (i + 1) + ".png", si.getName(), si.isFromAssets()));
			if (items.size() >= 8)
				break;
		}
	}

	@Override
	public StickerItem getRes(int position) {
		// An empty list gives null, but a position past the end throws IndexOutOfBoundsException.
		if (items != null && items.size() > 0) {
			return items.get(position);
		}
		return null;
	}

	protected StickerItem createOnlineItem(
			String text, String iconFileName, String iconRoot,  boolean fromAssets) {
		StickerItem sticker = new StickerItem();
		sticker.setContext(context);
		sticker.setName(text);
		sticker.setIconFileName(iconFileName);
		sticker.setIconType(BMWBRes.LocationType.ONLINE);
		sticker.setFromAssets(fromAssets);
		sticker.setImageFileName(iconRoot);
		sticker.setImageType(BMWBRes.LocationType.ONLINE);
		return sticker;
	}

	protected StickerItem createCacheItem(String text, String iconFileName) {
		StickerItem sticker = new StickerItem();

		sticker.setContext(context);
		sticker.setName(text);
		sticker.setIconFileName(iconFileName);
		sticker.setIconType(BMWBRes.LocationType.CACHE);
		sticker.setFromAssets(false);
		sticker.setImageFileName(iconFileName);
		sticker.setImageType(BMWBRes.LocationType.CACHE);
		return sticker;
	}
}
