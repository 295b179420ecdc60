package org.galmerix.instatextview.labelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import org.galmerix.lib.label.edit.LabelStyleCatalog;

/**
 * One page of the label list: a cell per label, showing the label as it will look.
 */
class LabelGridAdapter extends BaseAdapter {

    final LabelPagerAdapter pager;
    final List<LabelStyleCatalog.DrawerFactory> factories;

    LabelGridAdapter(LabelPagerAdapter pager, List<LabelStyleCatalog.DrawerFactory> factories) {
        this.pager = pager;
        this.factories = factories;
    }

    @Override
    public int getCount() {
        return factories.size();
    }

    @Override
    public Object getItem(int position) {
        return factories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(parent.getContext());
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.setAdjustViewBounds(true);
            cell.setPadding(16, 16, 16, 16);
            // The list fills the screen's width; the grid has none yet when its first cell is made.
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDisplayMetrics().widthPixels / 3 + 1));
        }
        // Every bind, recycled cells included, renders a new bitmap that stays in the adapter's
        // previews until onHide.
        pager.bindPreview(cell, factories.get(position));
        return cell;
    }
}
