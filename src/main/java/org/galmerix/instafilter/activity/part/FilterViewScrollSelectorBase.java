package org.galmerix.instafilter.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.adapter.ResourceAdapter;
import org.galmerix.lib.resource.manager.ResManager;
import org.galmerix.lib.resource.manager.ResourceManager;
import org.galmerix.lib.resource.view.OnResourceChangedListener;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;

/**
 * A horizontal strip of filter items: subclasses inflate their layout into listView, fill
 * listAdapter from a resource list and report clicks to the listener their host set.
 */
public abstract class FilterViewScrollSelectorBase extends FrameLayout
        implements AdapterView.OnItemClickListener {

    /** Told which filter item the strip switched to. */
    public interface OnFilterChangedListener {
        /**
         * The arguments come from whichever subclass fires the call; this class never calls it.
         */
        void onFilterChanged(BMWBRes res, String message, int count, int index);
    }

    protected BMWBHorizontalListView listView;
    protected ResListAdapter listAdapter;
    protected OnFilterChangedListener onFilterChangedListener;
    protected OnResourceChangedListener resourceListener;

    public FilterViewScrollSelectorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        this.onFilterChangedListener = listener;
    }

    public void setWBOnResourceChangedListener(OnResourceChangedListener listener) {
        this.resourceListener = listener;
    }

    public void setDataAdapter(ResourceManager manager) {
        // Both overloads go through showResources, which reads only getCount and getRes.
        showResources(manager);
    }

    public void setDataAdapter(ResourceAdapter adapter) {
        showResources(adapter);
    }

    /** Puts every item of the list into a fresh adapter on listView, the first one selected. */
    private void showResources(ResManager manager) {
        // An empty list gives an empty adapter that still has position 0 selected.
        int count = manager.getCount();
        BMWBRes[] resources = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            resources[i] = manager.getRes(i);
        }
        // The old adapter is disposed before it is replaced, so each call leaves one live adapter.
        if (listAdapter != null) {
            listAdapter.dispose();
        }
        listAdapter = new ResListAdapter(getContext(), resources);
        listAdapter.setSelectPosition(0);
        // listView must have been set by the subclass first, or this throws.
        listView.setAdapter(listAdapter);
        // Clicks go to onItemClick, which subclasses supply, since this class only declares the
        // interface.
        listView.setOnItemClickListener(this);
    }
}
