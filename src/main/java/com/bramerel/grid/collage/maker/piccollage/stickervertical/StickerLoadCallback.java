/*
 * Completes a manager reload. On success it adds the bundled asset groups, then the store packs
 * sorted by use history, then the recommended groups not yet downloaded. On error it adds only the
 * asset and recommended groups. Either path notifies the listener once at the end. The order
 * matters because each createItem call takes the next run of page numbers.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerHistory;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerStoreEntity;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerStoreLoader;

import java.util.List;

import org.galmerix.lib.resource.BMWBRes;

class StickerLoadCallback implements StickerStoreLoader.LoadCallback {
	final StickerManager2 manager;
	final Context context;
	final StickerManager2.OnLoadedListener listener;

	StickerLoadCallback(StickerManager2 manager, Context context, StickerManager2.OnLoadedListener listener) {
		this.manager = manager;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * 先加载本地贴图，再按历史排序追加在线贴图，最后追加未下载的分组
	 */
	@Override
	public void onLoaded(List<StickerStoreEntity> stickers) {
		manager.loadNativeStickers(context);
		StickerHistory.getInstance().sortByHistory(context, stickers);
		for (StickerStoreEntity p : stickers) {
			// A pack with no sticker list gets an empty array, so its length gives zero stickers
			// and zero pages instead of throwing.
			if (p.getStickers() == null) {
				p.setStickers(new String[0]);
			}

			// The same path + icon string serves as both the icon name and the icon path. The pack
			// is never new or locked, and its sticker count is the number of sticker names.
			StickerItem si = manager.createItem(
					p.getName(), p.getPath() + p.getIcon(), p.getPath() + p.getIcon(),
					"", 0, p.getStickers().length, 0,
					false, false, BMWBRes.LocationType.CACHE);
			si.setStickerNames(p.getStickers());
			si.setPath(p.getPath());
			si.setMaterial(p.getMaterial());
			// Items are appended directly to the manager's list in createItem order, which keeps
			// the list order equal to the page order.
			manager.items.add(si);
		}

		manager.loadCachedGroups();

		StickerManager2.OnLoadedListener listener = this.listener;
		if (listener != null) {
			listener.onLoaded();
		}
	}

	@Override
	public void error() {
		manager.loadNativeStickers(context);
		manager.loadCachedGroups();

		StickerManager2.OnLoadedListener listener = this.listener;
		if (listener != null) {
			listener.onLoaded();
		}
	}
}
