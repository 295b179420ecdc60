/*
 * A process-wide static cache of online resource lists keyed by string, plus a per-key flag that
 * isEmpty and isDefaultEmpty read. load and loadDefault fetch a list through OnlineResLoader,
 * remove unavailable items from that same list in place, and then store both the list and the
 * flag. The getters only read the maps, and they return null until a load has run. The flag is
 * true when the list lost at least one item or ended empty, so a non-empty list can still report
 * true.
 */
package org.galmerix.lib.onlinestore.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.galmerix.lib.onlinestore.resource.OnlineRes;

public class OnlineItemCache {
	private static Map<String, List<OnlineRes>> itemCache;
	private static Map<String, Boolean> emptyFlags;
	private static String defaultKey = "default";

	public static void load(Context context, String key) {
		if (itemCache == null)
			itemCache = new HashMap<String, List<OnlineRes>>();
		if (emptyFlags == null)
			emptyFlags = new HashMap<String, Boolean>();
		List<OnlineRes> list;
		list = org.galmerix.lib.onlinestore.resource.OnlineResLoader
				.loadItems(context, key);
		itemCache.put(key, list);
		// The flag is reset to false first, so a reload clears an earlier true. Example: 3 items
		// with 1 unavailable leave 2 cached items and the flag true; 3 available items leave it
		// false.
		emptyFlags.put(key, false);
		Iterator<OnlineRes> it = list.iterator();
		while (it.hasNext()) {
			OnlineRes item = it.next();
			if (!item.isAvailable()) {
				it.remove();
				emptyFlags.put(key, true);
			}
		}
		if (list.size() == 0) {
			emptyFlags.put(key, true);
		}
	}

	public static List<OnlineRes> getDefaultItems() {
		if (itemCache != null)
			return itemCache.get(defaultKey);
		return null;
	}
	
	public static boolean isDefaultEmpty(){
		if(emptyFlags!=null){
			if(emptyFlags.get(defaultKey)!=null){
				return emptyFlags.get(defaultKey);
			}
		}
		// If nothing has been loaded yet, or this key was never loaded, the result counts as
		// empty.
		return true;
	}
	public static boolean isEmpty(String key){
		if(emptyFlags!=null){
			if(emptyFlags.get(key)!=null){
				return emptyFlags.get(key);
			}
		}
		return true;	
	}
	

	public static void loadDefault(Context context) {
		if (itemCache == null)
			itemCache = new HashMap<String, List<OnlineRes>>();
		if (emptyFlags == null)
			emptyFlags = new HashMap<String, Boolean>();
		List<OnlineRes> list;
		list = org.galmerix.lib.onlinestore.resource.OnlineResLoader.loadDefaultItems(context);
		itemCache.put(defaultKey, list);
		emptyFlags.put(defaultKey, false);
		Iterator<OnlineRes> it = list.iterator();
		while (it.hasNext()) {
			OnlineRes item = it.next();
			if (!item.isAvailable()) {
				it.remove();
				emptyFlags.put(defaultKey, true);
			}
		}
		if (list.size() == 0) {
			emptyFlags.put(defaultKey, true);
		}
	}

	public static List<OnlineRes> getItems(String key) {
		if (itemCache != null)
			return itemCache.get(key);
		return null;
	}

	/**
	 * Clears only the lists; flags from earlier loads remain, so isEmpty keeps answering from
	 * them.
	 */
	public static void clearAll() {
		if (itemCache != null)
			itemCache.clear();
	}
}
