/*
 * Builds the ordered list of sticker groups for the picker and maps ViewPager pages onto them. A
 * reload clears the list and page total, then an asynchronous store load fills it through
 * StickerLoadCallback: asset JSON groups, then downloaded store packs, then recommended groups
 * still to download. Each group comes from createItem, which gives it a page count at eight
 * stickers per page and a start page equal to the pages of all groups before it. For that reason
 * the items must be created and added in display order.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerStoreLoader;
import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

/**
 * 获取/加载贴纸分组列表
 */
public class StickerManager2 implements ResManager {

	public interface OnLoadedListener {
		void onLoaded();
	}

	/**
	 * Read by the bar adapter and written by StickerLoadCallback. The list index is the group's
	 * position in the bar.
	 */
	List<StickerItem> items = new ArrayList<StickerItem>();
	private Context context;
	/**
	 * Running total of pages, not stickers. It is advanced by createItem and becomes the start
	 * page of the next item created.
	 */
	private int totalStickers = 0;
	/**
	 * Used only to ask whether a recommended group is downloaded; each reload builds its own
	 * separate loader.
	 */
	StickerStoreLoader loader;

    /**
     * 查找分组名称对应的索引
     */
	public int indexOfName(String name) {
		// Linear search that returns the first match. The name must not be null, because
		// name.equals is called on it.
		int pos = 0;
		for (BMWBRes resc : items) {
			if (name.equals(resc.getName()))
				return pos;
			pos++;
		}
		return -1;
	}

	public StickerManager2(Context ctx) {
		context = ctx;
		loader = new StickerStoreLoader(ctx);
	}

	/**
	 * 获取对应位置的items（组名）
	 */
	@Override
	public StickerItem getRes(int position) {
		// An empty list gives null, but an index past the end of a non-empty list throws.
		if (items != null && items.size() > 0) {
			return items.get(position);
		}
		return null;
	}

	/**
	 * @return 组名个数
	 */
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * Besides building the item, this advances totalStickers. An item created but never added to
	 * items would leave a gap in the page numbers. A loss value of exactly 1 marks the item
	 * locked.
	 */
	protected StickerItem createItem(String name, String iconName, String icon, String stickerFolder,
	                                 int itemCount, int imageCount, int loss, boolean hasNew,
                                     boolean fromAssets, BMWBRes.LocationType avatarLocation) {
		StickerItem item = new StickerItem();
		item.setContext(context);
		//传递贴图组名称
		item.setName(name);
		//贴图组ICON存储方式
		item.setIconType(avatarLocation);
		//是否为assets中的贴图
		item.setFromAssets(fromAssets);
		//贴图组ICON名称
		item.setIconFileName(iconName);
        //贴图组ICON存储位置
		item.setIconPath(icon);
		//贴图文件名前缀
		item.setStickerPrefix(stickerFolder);
		//贴图张数
		item.setStickerCount(imageCount);
		//贴图组位置
		item.setPosition(itemCount);
		item.setLocked(loss == 1);
		item.setNew(hasNew);

		int ttl = 0;
        //每页8张，计算页数
		if (imageCount % 8 > 0) {
			ttl = imageCount / 8 + 1;
		} else {
			ttl = imageCount / 8;
		}

		item.setPageCount(ttl);
		// Example: if earlier groups used 5 pages, this group starts at page 5 and the next one at
		// 5 + ttl.
		item.setStartPage(totalStickers);
		totalStickers += ttl;
		return item;
	}

	public int getTotalStickers() {
		return totalStickers;
	}

	/**
	 * 返回包含该页的分组索引，找不到时返回分组个数
	 */
	public int getGroupOfPage(int page) {
		// Example: for groups of 2 and 3 pages, page 3 falls in 2..4 and gives group 1. A group
		// with zero pages never matches, because its last page is below its first.
		int group = 0;
		for (StickerItem item : items) {
			int firstPage = item.getStartPage();
			int lastPage = item.getStartPage() + item.getPageCount() - 1;
			if (page >= firstPage && page <= lastPage) {
				break;
			}
			group++;
		}
		return group;
	}

	/**
     * 加载本地与在线贴图分组
	 */
	public void loadStickers(final OnLoadedListener listener) {
		loadFromServer(context, listener);
	}

    /**
     * 初始化贴图组items
     */
	private void loadFromServer(Context context,final OnLoadedListener listener) {
		// The list and page total are emptied before the asynchronous load starts, so until the
		// callback runs, the manager reports no groups.
		if (items != null) {
			items.clear();
		}
		totalStickers = 0;
		new StickerStoreLoader(context).loadStickersAsync(new StickerLoadCallback(this, context, listener));
	}

	final void loadCachedGroups() {
		// The icon file name is the MD5 of the icon address inside the sticker directory, so a
		// second reload finds the file and skips the download.
		for (StickerGroup gi : StickerGroupCache.getInstance().getRecommendGroups()) {
			if (!loader.isGroupDownloaded(gi)) {
				String iconPath = StickerStoreLoader.getStickerDir(context) + FileCache.md5(gi.getIcon());
				if (!new File(iconPath).exists()) {
					ImageLoader loader = new ImageLoader();
					// The download runs on a pool while the placeholder item below is added at
					// once, so the icon file may not exist yet when the bar first draws.
					ThreadPoolProvider.getExecutor().execute(new IconDownloadTask(this,loader,gi,iconPath));
				}
				/**
				 * 未下载的分组
				 */
				StickerItem si = createItem(
                        gi.getName(), StickerStoreLoader.getStickerDir(context) + FileCache.md5(gi.getIcon()),
                        StickerStoreLoader.getStickerDir(context) + FileCache.md5(gi.getIcon()),
                        "", 0, 1, 0,
                        false, false, BMWBRes.LocationType.CACHE
                );
				si.setStoreGroup(true);
				items.add(si);
			}
		}
	}

	/**
     * 从assets中的json读取本地贴图分组
	 * @param context 上下文
	 */
	final void loadNativeStickers(Context context) {
		// A read failure returns empty text, which makes JSONObject throw. Any parse error stops
		// the loop, but groups added before it stay in the list.
		String json = readAssetJson(context);
		if (json != null) {
			try {
				JSONObject stickerJson = new JSONObject(json);
				JSONArray stickerArray = stickerJson.getJSONArray("stickers_data");
				for (int index = 0; index < stickerArray.length(); index++) {
					JSONObject itemJson = stickerArray.getJSONObject(index);
					String icon = itemJson.getString("icon");
					String name = itemJson.getString("name");
					// The value is unused, but getString still throws if "image" is absent, which
					// ends the loop.
					itemJson.getString("image");
					String stickers = itemJson.getString("stickers");
					int position = itemJson.getInt("position");
					int stickerNumber = itemJson.getInt("sticker_number");
					int itemVersion = itemJson.getInt("version");
					int isLock = 0;
					// An entry without isLock stays unlocked.
					if (itemJson.has("isLock")) {
						isLock = itemJson.getInt("isLock");
					}

					// A group is marked NEW when its version is at least the app's versionCode and
					// nothing is stored under its name in the native-new-tag preferences.
					if (itemVersion >= StickerManager2.getVersionCode(context)
							&& PrefsHelper.getValue(this.context, "sticker_native_newtag", name) == null) {
						items.add(createItem(
						        name, icon, icon,
                                stickers, position, stickerNumber,
                                isLock, true, true, BMWBRes.LocationType.ONLINE));
					} else {
						items.add(createItem(
						        name, icon, icon,
                                stickers, position, stickerNumber,
                                isLock, false, true, BMWBRes.LocationType.ONLINE));
					}
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Copies the asset in 4 KB chunks. On IOException it logs and returns whatever was read so
	 * far, possibly empty, decoded with the platform default charset.
	 */
	private static String readAssetJson(Context context) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		BufferedInputStream bis = null;
		// 读取bytes
		try {
			bis = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
			byte[] buffer = new byte[1024 * 4];
			int read = 0;
			while ((read = bis.read(buffer)) > 0) {
				os.write(buffer, 0, read);
			}
		} catch (IOException e) {
			Log.e("", "IOException :" + e.getMessage());
		} finally {
			closeQuietly(bis);
		}
        return os.toString();
	}

	/**
	 * @return android:versionCode的Menifest版本号
	 */
	public static int getVersionCode(Context context) {
	    // If the package lookup fails, getPackageInfo3 returns null and this line throws
	    // NullPointerException.
	    return getPackageInfo3(context).versionCode;
	}

	/**
	 * @param context 上下文
	 * @return android:versionCode的Menifest版本号对应的包信息类
	 */
	private static PackageInfo getPackageInfo3(Context context) {
	    PackageInfo pi = null;
	    try {
	        PackageManager pm = context.getPackageManager();
	        pi = pm.getPackageInfo(context.getPackageName(),
	                PackageManager.GET_CONFIGURATIONS);
	        return pi;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return pi;
	}

	/**
	 * Ignores a null stream and any IOException from close, so the finally block in readAssetJson
	 * cannot throw.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable == null)
			return;
		try {
			closeable.close();
		} catch (IOException e) {
		}
	}
}
