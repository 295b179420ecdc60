/*
 * Plate style picker panel: the constructor inflates the layout, wires the return area,
 * initializes a plate style manager with the given bgWidth and bgHeight, and fills a horizontal
 * list with its resources. The list uses CollageItemAdapter in image mode, so the selected plate
 * shows its selected bitmap. A tap moves the adapter's highlight and passes the position to the
 * style listener; release detaches and frees the adapter and drops the list and manager.
 */
package com.galdato.libfreecollage.widget.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.view.FreeView;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;

public class ViewBgImageLayout extends RelativeLayout implements AdapterView.OnItemClickListener, com.galdato.libfreecollage.markers.Tagged {

    public interface LayoutStyleListener {
        void onPanelClose();

        void onPlateSelected(int i);
    }


    /**
     * Package-visible like styleListener; replaced on each loadPlates call.
     */
    org.galmerix.lib.resource.widget.ResListAdapter layoutAdapter;
    LayoutStyleListener styleListener;
    private FrameLayout backLayout;
    private BMWBHorizontalListView layoutListView;
    private com.galdato.libfreecollage.res.resource.collage.PlateStyleManager plateManager;


    private void loadPlates() {
        int resCount = this.plateManager.getCount();
        // Resources are copied in index order, so a list position equals the manager's resource
        // index.
        BMWBRes[] resources = new BMWBRes[resCount];
        for (int i = 0; i < resCount; i++) {
            resources[i] = this.plateManager.getRes(i);
        }
        // The old adapter is released first so its row bitmaps are recycled before the new one
        // takes over.
        if (this.layoutAdapter != null) {
            this.layoutAdapter.release();
        }
        this.layoutAdapter = null;
        this.layoutListView.setVisibility(View.VISIBLE);
        // Image mode needs every resource at the selected position to be a BMWBImageRes.
        this.layoutAdapter = new CollageItemAdapter(getContext(), resources, true);
        this.layoutAdapter.setItemSize(110, 70, 70);
        this.layoutListView.setAdapter(this.layoutAdapter);
        this.layoutListView.setOnItemClickListener(this);
    }

    public ViewBgImageLayout(Context context, int bgWidth, FreeView.BgScaleType bgHeight) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_free_platestyle, this, true);
        this.layoutListView = (BMWBHorizontalListView) findViewById(R.id.plateStyleList);
        this.backLayout = (FrameLayout) findViewById(R.id.ly_return);
        this.backLayout.setOnClickListener(new LayoutBackClickListener(this));
        this.plateManager = new com.galdato.libfreecollage.res.resource.collage.PlateStyleManager(context);
        // initRes must run before loadPlates, which reads the manager's count.
        this.plateManager.initRes(bgWidth, bgHeight);
        loadPlates();
    }

    public void setOnTemplateFreedomPlateStyleListener(
            LayoutStyleListener styleListener) {
        this.styleListener = styleListener;
    }

    public void release() {
        if (this.plateManager != null) {
            this.plateManager = null;
        }
        if (this.layoutListView != null) {
            // The list is detached from the adapter before the adapter recycles its row bitmaps.
            this.layoutListView.setAdapter(null);
            this.layoutListView = null;
        }
        if (this.layoutAdapter != null) {
            this.layoutAdapter.release();
        }
        this.layoutAdapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The highlight moves first and the listener, which is optional, hears the position
        // second.
        this.layoutAdapter.setSelectPosition(position);
        if (this.styleListener != null) {
            this.styleListener.onPlateSelected(position);
        }
    }
}
