/*
 * Builds the list of crop-ratio choices. Each choice is a map with the keys image, text, id and
 * imageSelAssetFile, passed to addItem in display order: original, free, gold, 1:1, 4:3, 3:4,
 * 16:9, 9:16. The first three labels come from string resources and the rest are literal ratio
 * text.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.crop;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.utils.AssetBitmapHelper;

import org.galmerix.lib.resource.manager.MapResourceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * cropRatio items
 */
public class CropRatioItems extends MapResourceManager {
    
    /**
     * constructor
     * 
     * @param context the context
     */
    public CropRatioItems(Context context) {
        super(context);
        // Must run before the loadImage calls below, which read images from the assets folder.
        AssetBitmapHelper.init(context);
        // Add items
        String text4 = context.getResources().getString(R.string.crop_original);
        Map<String, Object> item4 = new HashMap<String, Object>();
        item4.put("image", AssetBitmapHelper.loadImage("crop/crop_ori_1.png"));
        item4.put("text", text4);
        item4.put("id", 1);
        // Only the asset path of the selected-state image is stored; the normal image is loaded
        // into memory now.
        item4.put("imageSelAssetFile", "crop/crop_ori_2.png");
        addItem(item4);

        String text5 = context.getResources().getString(R.string.crop_free);
        Map<String, Object> item5 = new HashMap<String, Object>();
        item5.put("image", AssetBitmapHelper.loadImage("crop/crop_free_1.png"));
        item5.put("text", text5);
        item5.put("id", 2);
        item5.put("imageSelAssetFile", "crop/crop_free_2.png");
        addItem(item5);

        String text = context.getResources().getString(R.string.crop_gold);
        Map<String, Object> item1 = new HashMap<String, Object>();
        item1.put("image", AssetBitmapHelper.loadImage("crop/crop_gold_1.png"));
        item1.put("text", text);
        // Ids do not follow display position: gold is third in the list but carries id 8, which
        // shifts the ratio entries to ids 3 through 7.
        item1.put("id", 8);
        item1.put("imageSelAssetFile", "crop/crop_gold_2.png");
        addItem(item1);
        
        Map<String, Object> item2 = new HashMap<String, Object>();
        item2.put("image", AssetBitmapHelper.loadImage("crop/crop_11_1.png"));
        // Ratio labels are fixed strings, not localised resources.
        item2.put("text", "1:1");
        item2.put("id", 3);
        item2.put("imageSelAssetFile", "crop/crop_11_2.png");
        addItem(item2);

        Map<String, Object> item = new HashMap<String, Object>();
        item.put("image", AssetBitmapHelper.loadImage("crop/crop_43_1.png"));
        item.put("text", "4:3");
        item.put("id", 4);
        item.put("imageSelAssetFile", "crop/crop_43_2.png");
        addItem(item);

        Map<String, Object> item9 = new HashMap<String, Object>();
        item9.put("image", AssetBitmapHelper.loadImage("crop/crop_34_1.png"));
        item9.put("text", "3:4");
        item9.put("id", 5);
        item9.put("imageSelAssetFile", "crop/crop_34_2.png");
        addItem(item9);

        Map<String, Object> item7 = new HashMap<String, Object>();
        item7.put("image", AssetBitmapHelper.loadImage("crop/crop_169_1.png"));
        item7.put("text", "16:9");
        item7.put("id", 6);
        item7.put("imageSelAssetFile", "crop/crop_169_2.png");
        addItem(item7);

        Map<String, Object> item8 = new HashMap<String, Object>();
        item8.put("image", AssetBitmapHelper.loadImage("crop/crop_916_1.png"));
        item8.put("text", "9:16");
        item8.put("id", 7);
        item8.put("imageSelAssetFile", "crop/crop_916_2.png");
        addItem(item8);

    }

}
