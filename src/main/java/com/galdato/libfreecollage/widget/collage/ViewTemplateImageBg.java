/*
 * Horizontal picker of background images. It inflates its layout, fills the list from a resource
 * manager, reports taps and back presses to one registered listener, and can later release its
 * list and adapter. Nothing appears in the list until setBgImageManager is called, because the
 * adapter is built only there.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceManager;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResourceListAdapter;

public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener{

    /**
     * Receives cancel and selection events. When it is null, taps still move the selection
     * highlight.
     */
    OnImageBgSelectListener listener;

    public interface OnImageBgSelectListener {

        public void onCancel();

        public void onSelected(BMWBRes icon);
    }

    public void setOnTemplateImageBgSeletorListener(OnImageBgSelectListener listener) {
        this.listener = listener;
    }

    ResourceListAdapter adapter;
    private View backView;
    private BMWBHorizontalListView listView;

    public ViewTemplateImageBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_imgbg, this, true);

        listView = findViewById(R.id.imgbgList);
        backView = findViewById(R.id.ly_back);
        backView.setOnClickListener(new ImageBgCancelListener(this));
    }

    /**
     * Copies every resource from the manager into an array, for example a count of 3 fills items 0
     * to 2. It then disposes any previous adapter before building a new one, and the manager must
     * not be null here.
     */
    private void reloadAdapter() {
        int itemCount = bgImageManager.getCount();
        BMWBRes[] itemValues = new BMWBRes[itemCount];
        for (int i = 0; i < itemCount; i++) {
            itemValues[i] = bgImageManager.getRes(i);
        }
        if (adapter != null) {
            adapter.dispose();
        }
        adapter = null;
        listView.setVisibility(View.VISIBLE);
        adapter = new ResourceListAdapter(getContext(), itemValues);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight is updated before the listener runs. When no manager is set, the listener
        // receives a null resource.
        adapter.setSelectPosition(position);
        BMWBRes icon = null;
        if (bgImageManager != null) {
            icon = bgImageManager.getRes(position);
        }
        if (listener != null) {
            listener.onSelected(icon);
        }
    }

    private ResourceManager bgImageManager;

    public void setBgImageManager(ResourceManager manager) {
        this.bgImageManager = manager;
        reloadAdapter();
    }

    /**
     * The adapter is detached from the list first and only then disposed.
     */
    public void release() {
        if (bgImageManager != null) {
            bgImageManager = null;
        }

        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }

        if (adapter != null) {
            adapter.dispose();
        }
        adapter = null;
    }
}
