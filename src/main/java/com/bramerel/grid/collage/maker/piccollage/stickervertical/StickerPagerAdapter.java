package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.List;

/**
 * The sticker pages: one per 8 stickers of each group, in group order, and one "download" page
 * per store group. The five grids are reused in turn (page % 5), which holds because the pager
 * keeps at most three pages alive.
 */
class StickerPagerAdapter extends PagerAdapter {
    final VerStickerView view;
    final List<View> pages;

    StickerPagerAdapter(VerStickerView view, List<View> pages) {
        this.view = view;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return view.manager.getTotalStickers();
    }

    @Override
    public boolean isViewFromObject(View page, Object object) {
        return page == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int groupIndex = view.stickerAdapter.getGroupOf(position);
        StickerItem group = view.stickerAdapter.getItem(groupIndex);
        // Store pages are built fresh each time; only sticker grids are pooled.
        if (group.isStoreGroup()) {
            View storePage = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.ver_stick_store_page, container, false);
            ((ImageView) storePage.findViewById(R.id.rec_icon))
                    .setImageBitmap(group.getIconBitmap(null, null));
            ((TextView) storePage.findViewById(R.id.rec_name)).setText(group.getName());
            storePage.findViewById(R.id.rec_download)
                    .setOnClickListener(new StoreGroupClickListener(view, group.getName()));
            container.addView(storePage);
            return storePage;
        }
        // E.g. pages 2 and 7 share grid 2; with three pages alive the pager never holds both.
        int gridIndex = position % 5;
        // Rebinding frees the icons the grid showed for its previous page.
        view.gridAdapters.get(gridIndex).setData(group, view.stickerAdapter.computeOffset(group, position));
        GridView grid = (GridView) pages.get(gridIndex);
        ViewGroup parent = (ViewGroup) grid.getParent();
        // A grid may still sit in the container since destroyItem leaves it attached; addView
        // throws for a view that has a parent.
        if (parent != null) {
            parent.removeView(grid);
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // grids are reused and detached when taken again; store pages are dropped
        if (!pages.contains(object)) {
            container.removeView((View) object);
        }
    }
}
