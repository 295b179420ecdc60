/*
 * Border picker panel: the constructor inflates the layout, wires the return area, builds a border
 * manager for the given key and fills a horizontal list with its resources through a
 * CollageItemAdapter in its default color-filter mode. A tap on an item moves the adapter's
 * highlight and passes the position to the style listener. release detaches and frees the adapter
 * and drops the list and manager, so the panel cannot be reused afterwards.
 */
package com.galdato.libfreecollage.widget.free;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.frame.manager.FreeFrameBorderManager;

import org.galmerix.lib.image.resource.ResourceImageLoader;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;

public class ViewBgImageBorder extends RelativeLayout implements AdapterView.OnItemClickListener, com.galdato.libfreecollage.flag.Flagged {

    public interface BorderStyleListener {
        void onPanelHide();

        void onBorderSelected(int i);
    }


    /**
     * Package-visible like styleListener; replaced on each loadBorders call.
     */
    org.galmerix.lib.resource.widget.ResListAdapter borderAdapter;
    BorderStyleListener styleListener;
    private BMWBHorizontalListView borderListView;
    private FreeFrameBorderManager borderManager;
    private FrameLayout backLayout;


    private void loadBorders() {
        // Resources are copied in index order, so a list position equals the manager's resource
        // index.
        int resCount = this.borderManager.getCount();
        Log.i("tessa", "border   count:" + resCount);
        BMWBRes[] resources = new BMWBRes[resCount];
        for (int i = 0; i < resCount; i++) {
            resources[i] = this.borderManager.getRes(i);
        }
        // The old adapter is released before it is replaced, so its row bitmaps are recycled.
        if (this.borderAdapter != null) {
            this.borderAdapter.release();
        }
        this.borderAdapter = null;
        this.borderListView.setVisibility(View.VISIBLE);
        this.borderAdapter = new CollageItemAdapter(getContext(), resources);
        this.borderAdapter.setItemSize(110, 70, 70);
        this.borderAdapter.setSelectBackground(true, ResourceImageLoader.load(getContext(), R.drawable.adapter_item_select_bg));
        this.borderListView.setAdapter(this.borderAdapter);
        this.borderListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The highlight moves first and the listener, which is optional, hears the position
        // second.
        this.borderAdapter.setSelectPosition(position);
        if (this.styleListener != null) {
            this.styleListener.onBorderSelected(position);
        }
    }

    public ViewBgImageBorder(Context context, int key) {
        super(context);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_free_borderstyle, this, true);
        this.borderListView = (BMWBHorizontalListView) findViewById(R.id.plateStyleList);
        this.backLayout = (FrameLayout) findViewById(R.id.ly_return);
        this.backLayout.setOnClickListener(new BorderBackClickListener(this));
        // The manager must exist before loadBorders, which reads its count.
        this.borderManager = new FreeFrameBorderManager(context, key);
        loadBorders();
    }

    public void setOnFreedomBorderStyleListener(BorderStyleListener listener) {
        this.styleListener = listener;
    }

    public void release() {
        if (this.borderManager != null) {
            this.borderManager = null;
        }
        if (this.borderListView != null) {
            // The list is detached from the adapter before the adapter recycles its row bitmaps.
            this.borderListView.setAdapter(null);
            this.borderListView = null;
        }
        if (this.borderAdapter != null) {
            this.borderAdapter.release();
        }
        this.borderAdapter = null;
    }
}
