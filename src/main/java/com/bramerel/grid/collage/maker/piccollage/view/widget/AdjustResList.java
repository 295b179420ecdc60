/*
 * Builds the fixed list of seven photo-adjustment entries for a ResItemList: brightness, contrast,
 * saturation, exposure, temperature, sharpen and vignette. The constructor does all the work,
 * adding one map per entry in that sequence, so nothing else needs to be called after
 * construction. Every map carries the same five keys, and readers of the list must look them up by
 * these exact strings.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.HashMap;
import java.util.Map;

import org.galmerix.lib.bitmap.AssetBitmapUtil;
import org.galmerix.lib.resource.items.ResItemList;

public class AdjustResList extends ResItemList {

    /**
     * Each entry loads its normal icon from assets here as a bitmap. The selected icon is stored
     * only as an asset path string under imageSelAssetFile, so that file is not read during
     * construction.
     */
    public AdjustResList(Context context) {
        super(context);
        Map<String, Object> map;

        // A new HashMap for each entry means later puts never touch a map already passed to
        // addItem.
        map = new HashMap<String, Object>();
        map.put("image", AssetBitmapUtil.getImageFromAsset(context.getResources(), "adjust/adjust_brightness1.png"));
        map.put("text",  context.getResources().getString(R.string.brightness));
        // Every entry uses the same textColor resource, so changing that one color recolors all
        // the labels.
        map.put("textColor", context.getResources().getColor(R.color.adjust_normal_camera_bg));
        map.put("imageSelAssetFile", "adjust/adjust_brightness2.png");
        // Ids are hex integers: the first six run from 0xff01 to 0xff06, but vignette below takes
        // 0xff14, so the ids are not one contiguous range and code matching on them must use these
        // exact values.
        map.put("id", 0xff01);
        this.addItem(map);

        map = new HashMap<String, Object>();
        map.put("image", AssetBitmapUtil.getImageFromAsset(context.getResources(), "adjust/adjust_contrast1.png"));
        map.put("text",  context.getResources().getString(R.string.contrast));
        map.put("textColor", context.getResources().getColor(R.color.adjust_normal_camera_bg));
        map.put("imageSelAssetFile", "adjust/adjust_contrast2.png");
        map.put("id", 0xff02);
        this.addItem(map);

        map = new HashMap<String, Object>();
        map.put("image", AssetBitmapUtil.getImageFromAsset(context.getResources(), "adjust/adjust_saturation1.png"));
        map.put("text",  context.getResources().getString(R.string.saturation));
        map.put("textColor", context.getResources().getColor(R.color.adjust_normal_camera_bg));
        map.put("imageSelAssetFile", "adjust/adjust_saturation2.png");
        map.put("id", 0xff03);
        this.addItem(map);

        map = new HashMap<String, Object>();
        map.put("image", AssetBitmapUtil.getImageFromAsset(context.getResources(), "adjust/adjust_exposure1.png"));
        map.put("text",  context.getResources().getString(R.string.exposure));
        map.put("textColor", context.getResources().getColor(R.color.adjust_normal_camera_bg));
        map.put("imageSelAssetFile", "adjust/adjust_exposure2.png");
        map.put("id", 0xff04);
        this.addItem(map);

        map = new HashMap<String, Object>();
        map.put("image", AssetBitmapUtil.getImageFromAsset(context.getResources(), "adjust/adjust_temperature1.png"));
        map.put("text",  context.getResources().getString(R.string.temperature));
        map.put("textColor", context.getResources().getColor(R.color.adjust_normal_camera_bg));
        map.put("imageSelAssetFile", "adjust/adjust_temperature2.png");
        map.put("id", 0xff05);
        this.addItem(map);

        map = new HashMap<String, Object>();
        map.put("image", AssetBitmapUtil.getImageFromAsset(context.getResources(), "adjust/adjust_sharpen1.png"));
        map.put("text",  context.getResources().getString(R.string.sharpen));
        map.put("textColor", context.getResources().getColor(R.color.adjust_normal_camera_bg));
        map.put("imageSelAssetFile", "adjust/adjust_sharpen2.png");
        map.put("id", 0xff06);
        this.addItem(map);

        map = new HashMap<String, Object>();
        map.put("image", AssetBitmapUtil.getImageFromAsset(context.getResources(), "adjust/adjust_vignette1.png"));
        map.put("text",  context.getResources().getString(R.string.vignette));
        map.put("textColor", context.getResources().getColor(R.color.adjust_normal_camera_bg));
        map.put("imageSelAssetFile", "adjust/adjust_vignette2.png");
        map.put("id", 0xff14);
        this.addItem(map);
	}
}
