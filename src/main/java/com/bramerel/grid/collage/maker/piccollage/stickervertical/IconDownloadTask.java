/*
 * Runs on an executor thread and downloads one sticker group's icon from the group's icon address
 * to a given local file path through an ImageLoader. Any exception is printed and swallowed, so a
 * failed download just ends the task.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

class IconDownloadTask implements Runnable{
	final StickerManager2 manager;
	final ImageLoader loader;
	final StickerGroup gi;
	final String iconPath;

	IconDownloadTask(StickerManager2 manager, ImageLoader loader, StickerGroup gi, String iconPath) {
		this.manager = manager;
		this.loader = loader;
		this.gi = gi;
		this.iconPath = iconPath;
	}

	@Override
	public void run() {
		try {
			//下载分组图标到本地
			loader.download(gi.getIcon(), iconPath, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
