/*
 * Lists the colour backgrounds supplied by a ColorBgManager in a horizontal list and reports the
 * tapped one, looked up again by position, to an OnSizeColorBgSelectorListener. A back item in the
 * layout gets its own cancel listener. The list, adapter and provider are built once in the
 * constructor and dropped by release.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.res.resource.background.mg.ColorBgManager;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.BMWBResAdapter;

public class ViewTemplateColorBg extends FrameLayout implements
        AdapterView.OnItemClickListener {

    public interface OnSizeColorBgSelectorListener {

        void onColorBgSelected(BMWBRes colorBgRes);

        void onBackRequested();
    }


    private BMWBHorizontalListView colorBgList;
    private ColorBgManager colorBgProvider;
    BMWBResAdapter adapter;

    /**
     * Tapping this area calls a cancel listener built with this view.
     */
    private View backLayout;

    OnSizeColorBgSelectorListener listener;

    public ViewTemplateColorBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_colorbg, this, true);
        colorBgList = (BMWBHorizontalListView) findViewById(R.id.colorbgList);

        backLayout = findViewById(R.id.ly_back);
        backLayout.setOnClickListener(new ColorBgCancelListener(this));

        loadColorBgs();
    }


    /**
     * Copies every entry from the provider into an array sized by its count, then disposes any
     * earlier adapter before replacing it. Icons are requested at 40 by 40.
     */
    private void loadColorBgs() {
        if (colorBgProvider == null) {
            colorBgProvider = new ColorBgManager();
        }

        int resCount = colorBgProvider.getCount();
        BMWBRes[] colorBgResources = new BMWBRes[resCount];
        for (int i = 0; i < colorBgResources.length; i++) {
            colorBgResources[i] = colorBgProvider.getRes(i);
        }

        if (adapter != null) {
            adapter.dispose();
        }
        adapter = null;
        colorBgList.setVisibility(View.VISIBLE);
        adapter = new BMWBResAdapter(getContext(),
                colorBgResources);
        adapter.setImageSize(40, 40);
        colorBgList.setAdapter(adapter);
        colorBgList.setOnItemClickListener(this);
    }

    /**
     * The resource is read from the provider rather than the adapter; once release has cleared the
     * provider, the listener gets null and must accept it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        BMWBRes colorBgRes = null;
        if (colorBgProvider != null) {
            colorBgRes = colorBgProvider.getRes(position);
        }

        if (listener != null) {
            listener.onColorBgSelected(colorBgRes);
        }

    }

    public void setOnSizeColorBgSeletorListener(
            OnSizeColorBgSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the provider and the list, detaching the adapter from the list before disposing it.
     */
    public void release() {

        if (colorBgProvider != null) {
            colorBgProvider = null;
        }

        if (colorBgList != null) {
            colorBgList.setAdapter(null);
            colorBgList = null;
        }
        if (adapter != null) {
            adapter.dispose();
        }
        adapter = null;
    }

}
