/*
 * Supplies the sticker pager's pages, one for each page index across all groups, by mapping each
 * index to its group. A recommended group gets a newly inflated banner page with its name and a
 * download button. A normal group reuses one of five grid views, picked by page index, and that
 * grid's adapter is refilled with the page's slice of stickers. destroyItem removes only the
 * banner views, while grid views are detached from their old parent when reused.
 */
package com.peltator.peltator.stickervertical;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.peltator.peltator.R;
import com.peltator.peltator.stickervertical.sticker.StickerGroup;
import com.peltator.peltator.stickervertical.sticker.StickerManager2;

import java.util.List;

import org.galmerix.lib.onlineImage.BMImageViewOnline;

class StickerPagerAdapter extends PagerAdapter {
    final VerStickerView view;
    /**
     * Raw list of the reusable grid views, indexed in step with view.gridAdapters.
     */
    final List lists;

    StickerPagerAdapter(VerStickerView view, List list) {
        this.view = view;
        lists = list;
    }

    @Override
    public int getCount() {
        return view.stickerListAdapter.getTotalPages();
    }

    @Override
    public boolean isViewFromObject(View view1, Object o) {
        return view1 == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 获得分组对象
        int groupIndex = view.groupAdapter.getGroupIndexOfPage(position);
        StickerRes item = view.groupAdapter.getItem(groupIndex);

        if (item.isRecommend()) {
            View recommendView = null;
            List<StickerGroup> groups = StickerManager2.getInstance().getRecommendedGroups();
            StickerGroup group = null;
            // Matches the entry to its recommended group by name. If none matches, the banner page
            // is added without an image, a name or a download handler.
            for (StickerGroup item2: groups) {
                if (item.getName().equals(item2.getName())) {
                    group = item2;
                    break;
                }
            }
            recommendView = LayoutInflater
                    .from(view.getContext())
                    .inflate(
                            R.layout.sticker_bar_item_style_one,
                            null, false);
            if (group != null) {
                ((BMImageViewOnline)
                        recommendView
                                .findViewById(R.id.rec_icon))
                        .setImageBitmapFromUrl(group.getBanner());
                ((TextView) recommendView
                        .findViewById(R.id.rec_name))
                        .setText(group.getName());
                recommendView
                        .findViewById(R.id.rec_download)
                        .setOnClickListener(new DownloadClickListener(this, group));
            }
            container.addView(recommendView);

            return recommendView;
        } else {
            // Page index modulo five picks the grid, so pages 2 and 7 share grid 2 and its
            // adapter.
            int gridIndex = position % 5;
            StickerListAdapter2 adapter = (StickerListAdapter2) view.gridAdapters.get(gridIndex);
            int startPos = view.groupAdapter.getStartIndexInGroup(item, position);
            adapter.setData(item, startPos);
            GridView grid = (GridView) lists.get(gridIndex);

            // A reused grid may still sit in a container, so it is detached first, because a view
            // can have only one parent.
            ViewGroup vp = (ViewGroup) grid.getParent();
            if (vp != null) {
                vp.removeView(grid);
            }
            container.addView(grid);
            return grid;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // grid pages are reused, so their views are kept; recommend pages are inflated anew each time
        if (!lists.contains(object)) {
            container.removeView((View) object);
        }
    }
}
