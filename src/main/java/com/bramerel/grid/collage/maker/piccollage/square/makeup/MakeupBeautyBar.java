/*
 * A filter panel with cancel and reset buttons, a title, and Original, Romance and Ice buttons.
 * Every click forwards to MakeupBeautyListener, and the filter buttons first build a GPUFilterRes
 * through createFilter or createSimpleFilter. Without a listener, every button does nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;

public class MakeupBeautyBar extends FrameLayout {
    MakeupBeautyListener listener;
    private Context context;

    /**
     * Click listeners read this field at click time, so a listener set after construction still
     * takes effect, and a later call replaces it.
     */
    public void setOnMakeupBeautyLevelListenner(MakeupBeautyListener listener) {
        this.listener = listener;
    }

    public MakeupBeautyBar(Context context) {
        super(context);
        this.context = context;
        // The layout and button wiring exist as soon as the constructor returns, before any
        // listener is set.
        initViews();
    }

    private void initViews() {
        ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(2131493401, this, true);
        findViewById(2131296655).setOnClickListener(new MakeupCancelClickListener(this));
        findViewById(2131296668).setOnClickListener(new MakeupResetClickListener(this));
        ((TextView) findViewById(2131296669)).setText(2131755389);
        findViewById(2131297123).setOnClickListener(new MakeupOriginalFilterClickListener(this));
        findViewById(2131297124).setOnClickListener(new MakeupRomanceFilterClickListener(this));
        findViewById(2131297125).setOnClickListener(new MakeupIceFilterClickListener(this));
    }

    /**
     * Builds a filter item whose icon comes from the assets location. The name doubles as the
     * shown label, and managerName carries the asset path used to build the filter.
     */
    protected GPUFilterRes createFilter(String name, String iconPath, String managerName, GPUFilterType type) {
        GPUFilterRes filterItem = new GPUFilterRes();
        filterItem.setContext(this.context);
        filterItem.setName(name);
        filterItem.setIconFileName(iconPath);
        filterItem.setIconType(BMWBRes.LocationType.ASSERT);
        filterItem.setFilterType(type);
        filterItem.setIsShowText(true);
        filterItem.setShowText(name);
        filterItem.setManagerName(managerName);
        return filterItem;
    }

    /**
     * Same as createFilter but leaves the manager name unset, so a consumer has only the filter
     * type to go by.
     */
    protected GPUFilterRes createSimpleFilter(String name, String iconPath, GPUFilterType type) {
        GPUFilterRes filterItem = new GPUFilterRes();
        filterItem.setContext(this.context);
        filterItem.setName(name);
        filterItem.setIconFileName(iconPath);
        filterItem.setIconType(BMWBRes.LocationType.ASSERT);
        filterItem.setFilterType(type);
        filterItem.setIsShowText(true);
        filterItem.setShowText(name);
        return filterItem;
    }

    public interface MakeupBeautyListener {
        void onCancel();

        void onFilterSelected(BMWBRes resource);

        void onReset();
    }
}
