/*
 * Adapts a scan's grouping into list rows; setData supplies an ImageMediaGroup for the names and a
 * parallel list of item lists for the counts and covers, matched by position. Each row shows the
 * first non-camera item as its cover, loaded through the shared BitmapLoader. The path of that
 * item is stored as the thumbnail view's tag, so a late callback only draws into a row that still
 * shows the same cover. dispose drops the visible rows' bitmaps and resets to an empty list, so
 * the adapter reports no rows afterwards.
 */
package org.galmerix.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.bitmap.BitmapLoadCallback;
import org.galmerix.lib.bitmap.BitmapLoader;
import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.service.ImageMediaGroup;

/**
 * The album list of a picker: one row per album with the thumbnail of its newest photo, its name
 * and how many photos it holds. getItem gives the album's list of photos.
 */
public class AlbumListAdapter extends BaseAdapter {

    final Context context;
    ListView listView;
    /**
     * Stays null until setData and after dispose; getAlbumName needs it set.
     */
    private ImageMediaGroup group;
    /**
     * Starts empty, so getCount is 0 before setData and nothing reads the still-null group.
     */
    private List<List<BMImageMediaItem>> lists = new ArrayList<List<BMImageMediaItem>>();
    /**
     * The pixel size requested from the loader for each cover.
     */
    final int thumbSize;

    public AlbumListAdapter(Context context) {
        this.context = context;
        this.thumbSize = context.getResources().getDimensionPixelSize(R.dimen.album_thumb_size);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Shows the albums of a scan; lists are its item lists, in the same order.
     */
    public void setData(ImageMediaGroup group, List<List<BMImageMediaItem>> lists) {
        // Positions in group and lists must refer to the same album, because names come from one
        // and counts and covers from the other.
        this.group = group;
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getAlbumName(int position) {
        return group.getGroupName(position);
    }

    /**
     * The number of photos in the album, the camera tile not counted.
     */
    public int getPhotoCount(int position) {
        int count = 0;
        // With items [camera, a, b], the loop counts 2.
        for (BMImageMediaItem item : lists.get(position)) {
            if (!item.isCameraItem()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.bm_album_item, parent, false);
        }
        TextView nameView = (TextView) view.findViewById(R.id.album_name);
        TextView countView = (TextView) view.findViewById(R.id.album_count);
        ImageView thumbView = (ImageView) view.findViewById(R.id.album_thumb);
        nameView.setText(getAlbumName(position));
        countView.setText(String.valueOf(getPhotoCount(position)));
        // Clears a reused row first, so it does not keep the previous album's cover while the new
        // one loads.
        thumbView.setImageBitmap(null);
        BMImageMediaItem cover = null;
        // The cover is the first item in list order that is not the camera tile; if there is none,
        // the thumbnail stays empty.
        for (BMImageMediaItem item : lists.get(position)) {
            if (!item.isCameraItem()) {
                cover = item;
                break;
            }
        }
        if (cover != null) {
            // The tag is what CoverLoadCallback compares against when a bitmap arrives.
            thumbView.setTag(cover.getPath());
            Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(context, cover, thumbSize, 0, new CoverLoadCallback(thumbView));
            // Shows a bitmap returned at once only if it is still usable; otherwise the row is
            // left to the callback passed in.
            if (bitmap != null && !bitmap.isRecycled()) {
                thumbView.setImageBitmap(bitmap);
            }
        }
        return view;
    }

    /**
     * Lets go of the rows' thumbnails and the data.
     */
    public void dispose() {
        if (listView != null) {
            // Only rows currently attached to the ListView are reached.
            for (int i = 0; i < listView.getChildCount(); i++) {
                ImageView thumbView = (ImageView) listView.getChildAt(i).findViewById(R.id.album_thumb);
                if (thumbView != null) {
                    thumbView.setImageBitmap(null);
                }
            }
        }
        listView = null;
        // An empty list, rather than null, keeps getCount and notifications from failing after
        // dispose.
        lists = new ArrayList<List<BMImageMediaItem>>();
        group = null;
    }

    /**
     * The draw happens only when the loader's id equals the path held in the view's tag.
     */
    static class CoverLoadCallback implements BitmapLoadCallback {
        final ImageView thumbView;

        CoverLoadCallback(ImageView thumbView) {
            this.thumbView = thumbView;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, String id) {
            // The row may show another album by now.
            if (id != null && id.equals(thumbView.getTag())) {
                thumbView.setImageBitmap(bitmap);
            }
        }
    }
}
