package com.galdato.libfreecollage.filter.filterbar;

import android.content.Context;
import android.util.AttributeSet;

import com.galdato.libfreecollage.widget.collage.ViewTemplateFilter;

import org.galmerix.lib.resource.BMWBRes;

/**
 * The filter strip with a strength: a tapped filter is reported with the current ratio (0 to
 * 100, full strength by default), as a built-in filter (type 0, no path).
 */
public class ExpandableFilterView extends ViewTemplateFilter {

    public interface OnFilterSelectedListener {
        void onFilterSelected(BMWBRes wbRes, int ratio, int type, String path);
    }

    private OnFilterSelectedListener filterListener;
    /**
     * Full strength until setRatio is called. A new ratio applies only to later taps, not to a
     * filter already reported.
     */
    private int ratio = 100;

    public ExpandableFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Takes the superclass's selector listener slot. Setting another listener through
        // setOnTemplateFilterSeletorListener cuts this view's reporting off.
        setOnTemplateFilterSeletorListener(new FilterRatioListener(this));
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.filterListener = listener;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    void onFilterChosen(BMWBRes res) {
        if (filterListener != null) {
            filterListener.onFilterSelected(res, ratio, 0, null);
        }
    }

    /** Adds the strip's ratio to each filter it reports. */
    static class FilterRatioListener implements ViewTemplateFilter.OnTemplateFilterSelectorListener {
        final ExpandableFilterView view;

        FilterRatioListener(ExpandableFilterView view) {
            this.view = view;
        }

        @Override
        public void onFilterSelected(BMWBRes filterRes) {
            view.onFilterChosen(filterRes);
        }
    }
}
