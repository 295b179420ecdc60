package org.galmerix.instatextview.labelview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.label.edit.LabelStyleCatalog;
import org.galmerix.lib.text.BMTextDrawer;

/**
 * The label list's pages: one grid of label previews per catalog page. Tapping a preview
 * hands a fresh drawer of that label to the list. The catalog and previews are built when the
 * list first shows and the previews freed when it hides.
 */
public class LabelPagerAdapter extends PagerAdapter {

    private final Context context;
    private BMListLabelView listView;
    private LabelStyleCatalog catalog;
    /**
     * Every preview rendered since the last onHide, kept so they can be recycled together.
     */
    private final List<Bitmap> previews = new ArrayList<>();

    public LabelPagerAdapter(BMListLabelView listView) {
        this(listView.getContext());
        this.listView = listView;
    }

    /**
     * Leaves listView unset, so onLabelPicked must be overridden when this constructor is used.
     */
    protected LabelPagerAdapter(Context context) {
        this.context = context;
    }

    /** The catalog shown; the label list's one includes its own labels. */
    protected LabelStyleCatalog createCatalog(Context context) {
        return new LabelDrawerManager(context);
    }

    private LabelStyleCatalog getCatalog() {
        // Built on the first page instantiated, not when the adapter is made.
        if (catalog == null) {
            catalog = createCatalog(context);
        }
        return catalog;
    }

    /** A label was tapped. */
    protected void onLabelPicked(BMTextDrawer drawer) {
        listView.showDrawer(drawer);
    }

    public void onShow() {
        // With getItemPosition returning POSITION_NONE, this makes the pager rebuild every page
        // and so re-render the previews.
        notifyDataSetChanged();
    }

    public void onHide() {
        // Recycled bitmaps can no longer be drawn; pages still showing them must be rebuilt before
        // they are seen again.
        for (Bitmap bitmap : previews) {
            bitmap.recycle();
        }
        previews.clear();
    }

    @Override
    public int getCount() {
        // Three pages: New Year, Love and Label, matching the tab buttons' indexes 0, 1 and 2.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid itself as the page's key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = new GridView(context);
        grid.setNumColumns(2);
        // Two columns per page; the catalog page for this position supplies the labels.
        grid.setAdapter(new LabelGridAdapter(this, getCatalog().getPage(position)));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Renders one label for its cell. */
    final void bindPreview(ImageView cell, LabelStyleCatalog.DrawerFactory factory) {
        Bitmap preview = factory.createDrawer().createBitmap();
        previews.add(preview);
        cell.setImageBitmap(preview);
        cell.setOnClickListener(new LabelClickListener(this, factory));
    }

    /** Hands a fresh drawer of the tapped label to the list. */
    static class LabelClickListener implements View.OnClickListener {
        final LabelPagerAdapter adapter;
        final LabelStyleCatalog.DrawerFactory factory;

        LabelClickListener(LabelPagerAdapter adapter, LabelStyleCatalog.DrawerFactory factory) {
            this.adapter = adapter;
            this.factory = factory;
        }

        @Override
        public void onClick(View v) {
            // A fresh drawer per tap, so the preview's drawer is never the one placed on the
            // layer.
            adapter.onLabelPicked(factory.createDrawer());
        }
    }
}
