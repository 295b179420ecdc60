package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

import java.util.List;

/**
 * A tap on a filter selects it and hands it to the host with its position and group name. A tap
 * on the filter that is already selected adds it to the favourites, or takes it out again.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final SquareUILidowFilterView host;
    /** The favourite names, starting from those stored when the group was opened. */
    final List<String> liked;
    private int selected = -1;

    FilterItemClickListener(SquareUILidowFilterView host, String likeFilters) {
        this.host = host;
        // Parsed once. Each toggle then changes this list and writes all of it back.
        this.liked = FilterListManager.parseLikes(likeFilters);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BMWBRes res = this.host.filterManager.getRes(position);
        // Position 0 is Original and never becomes a favourite. A second tap on any other selected
        // filter toggles it instead of selecting again.
        if (position == this.selected && position > 0) {
            toggleLike(res.getName());
            return;
        }
        this.selected = position;
        this.host.filterAdapter.setSelectPosition(position);
        if (this.host.listener != null) {
            this.host.listener.onFilterSelected(res, position, this.host.currentGroupName);
        }
    }

    private void toggleLike(String name) {
        // remove returns false when the name is absent, so one call both removes it and tells
        // whether to add it.
        if (!this.liked.remove(name)) {
            this.liked.add(name);
        }
        // Joined with commas, the form parseLikes reads: ["Amaro", "F1"] gives "Amaro,F1".
        StringBuilder value = new StringBuilder();
        for (String like : this.liked) {
            if (value.length() > 0) {
                value.append(',');
            }
            value.append(like);
        }
        PrefsHelper.putString(this.host.context, "FilterLike", "IsFilterLike", value.toString());
    }
}
