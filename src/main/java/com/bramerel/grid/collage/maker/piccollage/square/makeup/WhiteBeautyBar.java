/*
 * A filter panel with close and reset buttons, a title, and Original, Romance and Ice buttons,
 * each forwarding to WhiteBeautyListener. The filter buttons first build a GPUFilterRes through
 * createFilter or createSimpleFilter. BeautyFunView pairs it with BeautyFunWhiteBeautyListener,
 * which turns a filter choice into a preview, reset into a commit, and close into leaving the
 * image as it is.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;

public class WhiteBeautyBar extends FrameLayout {
    WhiteBeautyListener listener;
    private Context context;

    /**
     * Click listeners read this field at click time, so a listener set after construction still
     * takes effect, and a later call replaces it.
     */
    public void setOnMakeupBeautyLevelListenner(WhiteBeautyListener listener) {
        this.listener = listener;
    }

    public WhiteBeautyBar(Context context) {
        super(context);
        this.context = context;
        // The layout and button wiring exist as soon as the constructor returns, before any
        // listener is set.
        initViews();
    }

    private void initViews() {
        ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(2131493441, this, true);
        findViewById(2131296655).setOnClickListener(new WhiteBeautyCloseClickListener(this));
        findViewById(2131296668).setOnClickListener(new WhiteBeautyResetClickListener(this));
        ((TextView) findViewById(2131296669)).setText(2131755389);
        findViewById(2131297123).setOnClickListener(new WhiteBeautyOriginalFilterClickListener(this));
        findViewById(2131297124).setOnClickListener(new WhiteBeautyRomanceFilterClickListener(this));
        findViewById(2131297125).setOnClickListener(new WhiteBeautyIceFilterClickListener(this));
    }

    /**
     * Builds a filter item whose icon comes from the assets location. The name doubles as the
     * shown label, and managerName carries the asset path that BeautyFunWhiteBeautyListener hands
     * to GPUFilterFactory.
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
     * Same as createFilter but leaves the manager name unset, which sends
     * BeautyFunWhiteBeautyListener down its apply-by-type path.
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

    public interface WhiteBeautyListener {
        void onClose();

        void onFilterSelected(BMWBRes resource);

        void onReset();
    }
}
