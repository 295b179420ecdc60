/*
 * Builds the row of group icons shown above the background pages: three bundled groups, followed
 * by one icon for each available online group. Each group's page count is recorded in a static
 * list shared by all instances. Every constructor clears that list and refills it with 2, 3 and 2
 * for the bundled groups, then one count for each online group whose directory can be listed.
 */
package com.galdato.libfreecollage.widget.bg;

import android.content.Context;

import com.galdato.libfreecollage.config.ConfigItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.onlinestore.res.OnlineRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.BMWBRes.LocationType;
import org.galmerix.lib.resource.manager.ResManager;

public class BgResourceSource implements ResManager, ConfigItem {
	private List<BMWBRes> resources = new ArrayList<BMWBRes>();
	/**
	 * Static, so pageCountAt reads whatever the most recently constructed instance recorded.
	 */
	private static List<Integer> pageCounts = new ArrayList<Integer>();

	private Context context;
	private int groupType = 0;

	public BgResourceSource(Context context, int groupIndex, List<OnlineRes> onlineBgs) {

		this.context = context;

		resources.clear();
		pageCounts.clear();
		pageCounts.add(2);
		pageCounts.add(3);
		pageCounts.add(2);

		if (groupType == 0) {
			resources.add(createAssetResource(this.context, "gradient",
					"bg/total/gradient.png", "bg/total/grid.png"));
			resources.add(createAssetResource(this.context, "color",
					"bg/total/color.png", "bg/total/color.png"));
			resources.add(createAssetResource(this.context, "dot",
					"bg/total/basic.png", "bg/total/basic.png"));

		}

		if (onlineBgs != null) {
			for (OnlineRes c : onlineBgs) {

				addGroupIcon(c);
				File file = new File(c.getDirPath());
				String[] fileNames = file.list();

				if (fileNames != null) {

					int count = 0;
					for (String s : fileNames) {
						if (isDigits(s)) {
							count++;
						}
					}
					// ten items per page, rounded up
					float countf = count / 10.0f;

					int pageCount = (int) countf;

					// Example: 23 numbered folders give 2.3, truncated to 2 and raised to 3.
					// Exactly 20 give 2.0 and stay at 2 pages, and none give 0.
					if (countf > pageCount) {
						pageCount++;
					}

					pageCounts.add(pageCount);

				}

			}

		}

	}

	private boolean isDigits(String str) {
		final int len = str.length();
		for (int i = len; --i >= 0;) {
			final char chr = str.charAt(i);
			if (!Character.isDigit(chr)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Any position past the recorded counts reports 2 pages, including every position before the
	 * first instance exists.
	 */
	public static int pageCountAt(int i) {
		if (pageCounts.size() > i)
			return pageCounts.get(i);
		return 2;
	}

	@Override
	public int getCount() {
		return resources.size();
	}

	private void addGroupIcon(OnlineRes c) {
		if (c.isAvailable()) {
			CacheImageRes res = createAssetResource(this.context, c.getName()
					+ "_group_icon", c.getDirPath() + "/group_icon.pdata", c.getDirPath()
					+ "/group_icon.pdata");

			// Overrides the asset locations set by createAssetResource so the icon file is read
			// from the downloaded group directory.
			res.setLocationType(LocationType.CACHE);
			res.setIconType(LocationType.CACHE);
			resources.add(res);

		}

	}

	protected CacheImageRes createAssetResource(Context context,
			String name, String icon, String main) {
		CacheImageRes res = new CacheImageRes();
		res.setContext(this.context);
		res.setName(name);
		res.setIconFileName(icon);
		res.setIconType(BMWBRes.LocationType.ASSERT);
		res.setMainFileName(main);
		res.setLocationType(BMWBRes.LocationType.ASSERT);
		return res;
	}

	@Override
	public BMWBRes getRes(int index) {

		return resources.get(index);
	}
}
