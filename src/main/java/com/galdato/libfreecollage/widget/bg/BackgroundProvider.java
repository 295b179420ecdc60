/*
 * Creates preset sources for the background grid and reports a page count for its sourceType,
 * which stays 0 unless the two-argument constructor sets it.
 */
package com.galdato.libfreecollage.widget.bg;

import android.content.Context;

import com.galdato.libfreecollage.common.CollageComponent;

import org.galmerix.lib.onlinestore.activity.OnlineStoreConfig;
import org.galmerix.lib.onlinestore.data.source.OnlineStoreSource;

public class BackgroundProvider implements CollageComponent {

    private Context context;
    private int sourceType = 0;

    public BackgroundProvider(Context context) {
        this.context = context;
    }

    public int getCount() {
        return BgResourceSource.pageCountAt(sourceType);
    }

    /**
     * pageIndex is ignored. category selects the preset set, and the store address comes from the
     * global store type setting.
     */
    public BgPresetSource loadSource(int pageIndex, int category) {
        return new BgPresetSource(context, category, OnlineStoreSource.getAddress(OnlineStoreConfig.storeType));
    }


    public BackgroundProvider(Context context, int sourceType) {
        this.context = context;
        this.sourceType = sourceType;
    }

    public String getLabel(int i) {
        return "";
    }


}
