/*
 * Builds the pages of a ViewPager, one GridView per sticker mode except STICKERALL, in enum order.
 * Each page gets its own StickerGridAdapter set to that mode. All pages are inflated once in the
 * constructor. The pager then only adds and removes these same views, recycling a page's bitmaps
 * when it is removed.
 */
package photogrid.photoeditor.libsticker.version.sticker2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.syneno.libsticker.R;

public class StickerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<GridView> gridViews;

    public StickerPagerAdapter(Context context) {
        this.context = context;
        this.gridViews = new ArrayList<GridView>();

        StickerModeManager.StickerMode[] modes = StickerModeManager.StickerMode.values();
        for (StickerModeManager.StickerMode mode : modes) {
            if (mode == StickerModeManager.StickerMode.STICKERALL) {
                continue;
            }
            GridView gridView = (GridView) LayoutInflater.from(this.context).inflate(
                    R.layout.st_gridview, null, false);
            // The mode tag lets a shared click listener tell which page was tapped.
            gridView.setTag(mode);
            StickerGridAdapter adapter = new StickerGridAdapter(this.context);
            adapter.setMode(mode);
            gridView.setAdapter(adapter);
            gridViews.add(gridView);
        }
    }

    /**
     * Call this after construction; every page shares the one listener.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        for (GridView gridView : gridViews) {
            gridView.setOnItemClickListener(listener);
        }
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        GridView gridView = gridViews.get(position);
        if (gridView != null) {
            StickerGridAdapter adapter = (StickerGridAdapter) gridView.getAdapter();
            if (adapter != null) {
                adapter.recycleHolders();
            }
        }
        // The view is detached but kept in gridViews, so instantiateItem can add it back later.
        container.removeView(gridView);
    }

    public int getCount() {
        if (gridViews != null && gridViews.size() >= 0) {
            return gridViews.size();
        } else {
            return 0;
        }
    }

    public int getItemPosition(Object object) {
        // Uses the PagerAdapter default, so existing pages are kept on a data change instead of
        // being recreated.
        return super.getItemPosition(object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity comparison is enough.
        return view == object;
    }

}
