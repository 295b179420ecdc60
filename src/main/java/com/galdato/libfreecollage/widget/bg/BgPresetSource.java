/*
 * Fills a list of background resources once, in the constructor, for the group index it is given,
 * and then serves them by position through getCount and getRes. Bundled entries point at asset
 * files and colour resources. Online entries are read from numbered subfolders of a downloaded
 * group directory, sorted numerically and switched to cache locations. Nothing changes the list
 * after construction, so a position keeps naming the same background.
 */
package com.galdato.libfreecollage.widget.bg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import com.galdato.libfreecollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.galmerix.lib.onlinestore.res.OnlineRes;
import org.galmerix.lib.resource.BMWBImageRes.FitType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.BMWBRes.LocationType;
import org.galmerix.lib.resource.ColorBackgroundRes;
import org.galmerix.lib.resource.manager.ResManager;

/**
 * Builds the backgrounds for one group. 0 is gradients, 1 is plain colours, 2 is bundled tiled
 * images, and 3 or more is online group (index - 3).
 */
public class BgPresetSource implements ResManager {
	/**
	 * Display order is insertion order: getRes(i) returns the i-th resource added by the
	 * constructor.
	 */
	private List<BMWBRes> resources = new ArrayList<BMWBRes>();

	private Context context;
	private int groupType;

	/**
	 * Group 0 adds 22 gradients, group 1 adds 30 colours and group 2 adds 20 tiled images. A
	 * higher index adds the numbered items of one online group, or nothing when the list is null
	 * or too short.
	 */
	public BgPresetSource(Context context, int groupIndex, List<OnlineRes> onlineBgs) {
		this.context = context;

		resources.clear();

		this.groupType = groupIndex;

		if (groupType == 0) {

			// Each gradient is an asset icon plus two colour ids resolved now. Entries 3, 5, 8,
			// 10, 13 and 15 pass their _2 colour first. The last argument, handed to
			// setGradientType, is 1 for entries 5, 10 and 15 and 0 for the others.
			resources.add(createGradientResource("gradient1",
					"gradient/1.png", R.color.bg_gradient_1_1,
					R.color.bg_gradient_1_2,
					GradientDrawable.Orientation.TOP_BOTTOM,
					0));

			resources.add(createGradientResource("gradient2",
					"gradient/2.png", R.color.bg_gradient_2_1,
					R.color.bg_gradient_2_2,
					GradientDrawable.Orientation.LEFT_RIGHT,
					0));

			resources.add(createGradientResource("gradient3",
					"gradient/3.png", R.color.bg_gradient_3_2,
					R.color.bg_gradient_3_1,
					GradientDrawable.Orientation.TR_BL,
					0));

			resources.add(createGradientResource("gradient4",
					"gradient/4.png", R.color.bg_gradient_4_1,
					R.color.bg_gradient_4_2, GradientDrawable.Orientation.TL_BR,
					0));

			// Entry 5 is the first with gradient type 1; like entries 10 and 15, which repeat this
			// pattern, it uses TOP_BOTTOM with swapped colours.
			resources.add(createGradientResource("gradient5",
					"gradient/5.png", R.color.bg_gradient_5_2,
					R.color.bg_gradient_5_1,
					GradientDrawable.Orientation.TOP_BOTTOM,
					1));

			resources.add(createGradientResource("gradient6",
					"gradient/6.png", R.color.bg_gradient_6_1,
					R.color.bg_gradient_6_2,
					GradientDrawable.Orientation.TOP_BOTTOM,
					0));

			resources.add(createGradientResource("gradient7",
					"gradient/7.png", R.color.bg_gradient_7_1,
					R.color.bg_gradient_7_2,
					GradientDrawable.Orientation.LEFT_RIGHT,
					0));

			resources.add(createGradientResource("gradient8",
					"gradient/8.png", R.color.bg_gradient_8_2,
					R.color.bg_gradient_8_1,
					GradientDrawable.Orientation.TR_BL,
					0));

			resources.add(createGradientResource("gradient9",
					"gradient/9.png", R.color.bg_gradient_9_1,
					R.color.bg_gradient_9_2, GradientDrawable.Orientation.TL_BR,
					0));

			resources.add(createGradientResource("gradient10",
					"gradient/10.png", R.color.bg_gradient_10_2,
					R.color.bg_gradient_10_1,
					GradientDrawable.Orientation.TOP_BOTTOM,
					1));

			resources.add(createGradientResource("gradient11",
					"gradient/11.png", R.color.bg_gradient_11_1,
					R.color.bg_gradient_11_2,
					GradientDrawable.Orientation.TOP_BOTTOM,
					0));

			resources.add(createGradientResource("gradient12",
					"gradient/12.png", R.color.bg_gradient_12_1,
					R.color.bg_gradient_12_2,
					GradientDrawable.Orientation.LEFT_RIGHT,
					0));

			resources.add(createGradientResource("gradient13",
					"gradient/13.png", R.color.bg_gradient_13_2,
					R.color.bg_gradient_13_1,
					GradientDrawable.Orientation.TR_BL,
					0));

			resources.add(createGradientResource("gradient14",
					"gradient/14.png", R.color.bg_gradient_14_1,
					R.color.bg_gradient_14_2, GradientDrawable.Orientation.TL_BR,
					0));

			resources.add(createGradientResource("gradient15",
					"gradient/15.png", R.color.bg_gradient_15_2,
					R.color.bg_gradient_15_1,
					GradientDrawable.Orientation.TOP_BOTTOM,
					1));

			resources.add(createGradientResource("gradient16",
					"gradient/16.png", R.color.bg_gradient_16_1,
					R.color.bg_gradient_16_2,
					GradientDrawable.Orientation.LEFT_RIGHT,
					0));

			resources.add(createGradientResource("gradient17",
					"gradient/17.png", R.color.bg_gradient_17_1,
					R.color.bg_gradient_17_2,
					GradientDrawable.Orientation.TOP_BOTTOM,
					0));

			resources.add(createGradientResource("gradient18",
					"gradient/18.png", R.color.bg_gradient_18_1,
					R.color.bg_gradient_18_2, GradientDrawable.Orientation.BL_TR,
					0));

			resources.add(createGradientResource("gradient19",
					"gradient/19.png", R.color.bg_gradient_19_1,
					R.color.bg_gradient_19_2, GradientDrawable.Orientation.TL_BR,
					0));

			resources.add(createGradientResource("gradient20",
					"gradient/20.png", R.color.bg_gradient_20_1,
					R.color.bg_gradient_20_2,
					GradientDrawable.Orientation.LEFT_RIGHT,
					0));

			resources.add(createGradientResource("gradient21",
					"gradient/21.png", R.color.bg_gradient_21_1,
					R.color.bg_gradient_21_2,
					GradientDrawable.Orientation.TOP_BOTTOM,
					0));

			resources.add(createGradientResource("gradient22",
					"gradient/22.png", R.color.bg_gradient_22_1,
					R.color.bg_gradient_22_2, GradientDrawable.Orientation.BL_TR,
					0));

		} else if (groupType == 1) {

			// Thirty colours: white and black take positions 0 and 1, then the numbered colours
			// follow. The names are labels, not positions, and bg_fresh27 follows bg_fresh25
			// directly.
			resources.add(createColorResource("bg_fresh0", R.color.white));
			resources.add(createColorResource("bg_fresh30", R.color.black));
			resources.add(createColorResource("bg_fresh1", R.color.bg_fresh1));
			resources.add(createColorResource("bg_fresh2", R.color.bg_fresh2));
			resources.add(createColorResource("bg_fresh3", R.color.bg_fresh3));
			resources.add(createColorResource("bg_fresh4", R.color.bg_fresh4));
			resources.add(createColorResource("bg_fresh5", R.color.bg_fresh5));
			resources.add(createColorResource("bg_fresh6", R.color.bg_fresh6));
			resources.add(createColorResource("bg_fresh7", R.color.bg_fresh7));
			resources.add(createColorResource("bg_fresh8", R.color.bg_fresh8));
			resources.add(createColorResource("bg_fresh9", R.color.bg_fresh9));
			resources.add(createColorResource("bg_fresh10", R.color.bg_fresh10));
			resources.add(createColorResource("bg_fresh11", R.color.bg_fresh11));
			resources.add(createColorResource("bg_fresh12", R.color.bg_fresh12));
			resources.add(createColorResource("bg_fresh13", R.color.bg_fresh13));
			resources.add(createColorResource("bg_fresh14", R.color.bg_fresh14));
			resources.add(createColorResource("bg_fresh15", R.color.bg_fresh15));
			resources.add(createColorResource("bg_fresh16", R.color.bg_fresh16));
			resources.add(createColorResource("bg_fresh17", R.color.bg_fresh17));
			resources.add(createColorResource("bg_fresh18", R.color.bg_fresh18));
			resources.add(createColorResource("bg_fresh19", R.color.bg_fresh19));
			resources.add(createColorResource("bg_fresh20", R.color.bg_fresh20));
			resources.add(createColorResource("bg_fresh21", R.color.bg_fresh21));
			resources.add(createColorResource("bg_fresh22", R.color.bg_fresh22));
			resources.add(createColorResource("bg_fresh23", R.color.bg_fresh23));
			resources.add(createColorResource("bg_fresh24", R.color.bg_fresh24));
			resources.add(createColorResource("bg_fresh25", R.color.bg_fresh25));
			resources.add(createColorResource("bg_fresh27", R.color.bg_fresh27));
			resources.add(createColorResource("bg_fresh28", R.color.bg_fresh28));
			resources.add(createColorResource("bg_fresh29", R.color.bg_fresh29));

		}

		else if (groupType == 2) {

			// Twenty tiled entries, all with FitType.TITLE; the first eighteen have a separate
			// icon and main image under bg/basic.
			resources.add(createTitledImageResource("basic_main_1",
					FitType.TITLE, "bg/basic/basic_icon_1.png",
					"bg/basic/basic_main_1.png"));

			resources.add(createTitledImageResource("basic_main_2",
					FitType.TITLE, "bg/basic/basic_icon_2.png",
					"bg/basic/basic_main_2.png"));

			resources.add(createTitledImageResource("basic_main_3",
					FitType.TITLE, "bg/basic/basic_icon_3.png",
					"bg/basic/basic_main_3.png"));

			resources.add(createTitledImageResource("basic_main_4",
					FitType.TITLE, "bg/basic/basic_icon_4.png",
					"bg/basic/basic_main_4.png"));

			resources.add(createTitledImageResource("basic_main_5",
					FitType.TITLE, "bg/basic/basic_icon_5.png",
					"bg/basic/basic_main_5.png"));

			resources.add(createTitledImageResource("basic_main_6",
					FitType.TITLE, "bg/basic/basic_icon_6.png",
					"bg/basic/basic_main_6.png"));

			resources.add(createTitledImageResource("basic_main_7",
					FitType.TITLE, "bg/basic/basic_icon_7.png",
					"bg/basic/basic_main_7.png"));

			resources.add(createTitledImageResource("basic_main_8",
					FitType.TITLE, "bg/basic/basic_icon_8.png",
					"bg/basic/basic_main_8.png"));

			resources.add(createTitledImageResource("basic_main_9",
					FitType.TITLE, "bg/basic/basic_icon_9.png",
					"bg/basic/basic_main_9.png"));

			resources.add(createTitledImageResource("basic_main_10",
					FitType.TITLE, "bg/basic/basic_icon_10.png",
					"bg/basic/basic_main_10.png"));

			resources.add(createTitledImageResource("basic_main_11",
					FitType.TITLE, "bg/basic/basic_icon_11.png",
					"bg/basic/basic_main_11.png"));

			resources.add(createTitledImageResource("basic_main_12",
					FitType.TITLE, "bg/basic/basic_icon_12.png",
					"bg/basic/basic_main_12.png"));

			resources.add(createTitledImageResource("basic_main_13",
					FitType.TITLE, "bg/basic/basic_icon_13.png",
					"bg/basic/basic_main_13.png"));

			resources.add(createTitledImageResource("basic_main_14",
					FitType.TITLE, "bg/basic/basic_icon_14.png",
					"bg/basic/basic_main_14.png"));

			resources.add(createTitledImageResource("basic_main_15",
					FitType.TITLE, "bg/basic/basic_icon_15.png",
					"bg/basic/basic_main_15.png"));

			resources.add(createTitledImageResource("basic_main_16",
					FitType.TITLE, "bg/basic/basic_icon_16.png",
					"bg/basic/basic_main_16.png"));

			resources.add(createTitledImageResource("basic_main_17",
					FitType.TITLE, "bg/basic/basic_icon_17.png",
					"bg/basic/basic_main_17.png"));

			resources.add(createTitledImageResource("basic_main_18",
					FitType.TITLE, "bg/basic/basic_icon_18.png",
					"bg/basic/basic_main_18.png"));
			
			// These two use one file for both the icon and the main image, taken from bg/test,
			// under the next names in the basic_main sequence.
			resources.add(createTitledImageResource("basic_main_19",
							FitType.TITLE, "bg/test/fb11.png",
							"bg/test/fb11.png"));
			resources.add(createTitledImageResource("basic_main_20",
					FitType.TITLE, "bg/test/fb45.png",
					"bg/test/fb45.png"));
		}
		else{
			// The check gives only an upper bound. An index of 3 or more reaches
			// onlineBgs.get(index - 3). An index below 3
			// never reaches this branch.
			if (onlineBgs != null && groupType < onlineBgs.size() + 3) {
				// Example: with two online groups, index 4 passes 4 < 5 and reads
				// onlineBgs.get(1). Index 5 fails the check, so the list stays empty and getCount
				// returns 0.
				OnlineRes c = onlineBgs.get(groupType - 3);
				addOnlineGroup(c);
			}
			
		}
	}

	/**
	 * Turns one downloaded group into resources. An unavailable group adds nothing, and neither
	 * does a directory path for which File.list returns null, as it does for a missing or
	 * unreadable directory.
	 */
	private void addOnlineGroup(OnlineRes c) {
		if (c.isAvailable()) {
			File file = new File(c.getDirPath());
			String[] fileNames = file.list();
			List<Integer> fileNums = new ArrayList<Integer>();

			if (fileNames != null) {
				for (String s : fileNames) {
					// Only entries whose names are all digits count as items, so any other file in
					// the group directory is skipped.
					if (isDigits(s)) {
						fileNums.add(Integer.valueOf(s));
					}
				}

				// Sorting the parsed numbers gives numeric order: folders named 2, 10 and 1 come
				// out 1, 2, 10, where sorting the names would give 1, 10, 2.
				Collections.sort(fileNums);

				for (int j : fileNums) {
					// SCALE is the default. It becomes TITLE only when the group's first param is
					// a digit string whose value is 1, such as "1" or "01"; any other value, a
					// missing first param or a non-string keeps SCALE.
					FitType type = FitType.SCALE;

					// the first parameter selects the fit type: "0" scale, "1" title
					Object[] params = c.getParams();

					// Each condition is tested before the cast, so a null array, an empty array, a
					// null first element or a non-string first element falls through without a
					// ClassCastException.
					if (params != null && params.length > 0 && params[0] != null
							&& params[0] instanceof String) {
						if (isDigits((String) params[0])
								&& Integer.valueOf((String) params[0]) == 0) {
							type = FitType.SCALE;
						} else if (isDigits((String) params[0])
								&& Integer.valueOf((String) params[0]) == 1) {
							type = FitType.TITLE;
						}

					}
					// Item 7 of a group named g becomes g_name_7, with its icon at
					// <dir>/7/icon.pdata and its main image at <dir>/7/main.jdata.
					CacheImageRes res = createTitledImageResource(c.getName() + "_name_"
							+ j, type, c.getDirPath() + "/" + j + "/icon.pdata", c.getDirPath()
							+ "/" + j + "/main.jdata");
					// These calls must come after createTitledImageResource, which sets both
					// locations to ASSERT; without them the resource would keep the asset
					// locations meant for bundled files.
					res.setLocationType(LocationType.CACHE);
					res.setIconType(LocationType.CACHE);
					resources.add(res);
				}
			}

		}

	}

	@Override
	public int getCount() {
		return resources.size();
	}

	/**
	 * Checks characters from the last to the first and returns false at the first one
	 * Character.isDigit rejects; that test also accepts digits of non-Latin scripts.
	 */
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
	 * Every resource built here starts with both its icon and its main image located in assets;
	 * addOnlineGroup switches them to CACHE afterwards for downloaded items.
	 */
	protected CacheImageRes createTitledImageResource(String name,
			FitType type, String icon, String main) {
		CacheImageRes res = new CacheImageRes();
		res.setContext(this.context);
		res.setName(name);
		res.setIconFileName(icon);
		res.setIconType(BMWBRes.LocationType.ASSERT);
		res.setMainFileName(main);
		res.setLocationType(BMWBRes.LocationType.ASSERT);
		res.setFitType(type);
		return res;
	}

	/**
	 * The colour id is resolved to its int value once, here, through the context given to the
	 * constructor.
	 */
	protected ColorBackgroundRes createColorResource(String name, int rid) {
		ColorBackgroundRes res = new ColorBackgroundRes();
		res.setContext(this.context);
		res.setName(name);
		res.setColor(context.getResources().getColor(rid));
		return res;
	}

	/**
	 * Both colour ids are resolved in argument order into a two-element array, so the caller's
	 * order decides which colour comes first. Only an icon file is set, with no main image.
	 */
	protected GradientImageRes createGradientResource(String name, String icon,
			int color1, int color2, GradientDrawable.Orientation orientation,
			int type) {

		Resources res = context.getResources();

		int[] colors = { res.getColor(color1), res.getColor(color2) };

		GradientImageRes gradientDrawable = new GradientImageRes();
		gradientDrawable.setContext(this.context);
		gradientDrawable.setName(name);
		gradientDrawable.setIconFileName(icon);
		gradientDrawable.setIconType(LocationType.ASSERT);
		gradientDrawable.setColors(colors);
		gradientDrawable.setOrientation(orientation);
		gradientDrawable.setGradientType(type);
		return gradientDrawable;
	}

	/**
	 * Positions run from 0 to getCount() - 1; ArrayList.get throws IndexOutOfBoundsException for
	 * anything else.
	 */
	@Override
	public BMWBRes getRes(int index) {
		return resources.get(index);
	}
}
