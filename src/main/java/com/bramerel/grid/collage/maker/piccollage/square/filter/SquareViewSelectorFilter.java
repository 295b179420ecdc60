/*
 * Shows the filters from FilterDataAdapter as a scrolling row of thumbnails and reports taps to
 * the inherited filter-change listener. The constructor inflates the row layout and finds the list
 * view, then builds a ResListAdapter from the data adapter; that adapter needs the list view
 * already found. Every entry gets the shared square thumbnail held in thumbBitmap. setSrcBitmap
 * makes that thumbnail from a larger image with centerCropSquare, and the thumbnail reaches the
 * entries only when setDataAdapter runs after it.
 */
package com.bramerel.grid.collage.maker.piccollage.square.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.listener.ErrorListener;
import com.bramerel.grid.collage.maker.piccollage.callback2.ProgressCallback;

import org.galmerix.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.adapter.ResourceAdapter;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.galmerix.lib.util.ScreenUtils;

public class SquareViewSelectorFilter extends FilterViewScrollSelectorBase
        implements ProgressCallback, ErrorListener {

    /**
     * A square thumbnail, at most 120 pixels per side, that every entry shares as its preview
     * source; it stays null until setSrcBitmap is called.
     */
    private Bitmap thumbBitmap;

    Context context;
    FilterDataAdapter adapter;

    public SquareViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new FilterDataAdapter(context);

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.my_horizontal_filter_image_selector, this, true);
        listView = (BMWBHorizontalListView) findViewById(R.id.horizontal_listview);
        setDataAdapter(adapter);

    }

    // Scales the shorter side down to length and cuts out the centered square.
    public static Bitmap centerCropSquare(final Bitmap bitmap, final int length) {
        if (bitmap == null || length <= 0) {
            return null;
        }
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        // Returns the input itself, not a copy, when either side is already no larger than length,
        // so the caller can get back the same object it passed in.
        if (w <= length || h <= length) {
            return bitmap;
        }
        int max = Math.max(w, h);
        int min = Math.min(w, h);
        // Example: a 400x300 bitmap with length 120 gives lengthScale 400*120/300 = 160. The
        // scaled size is then 160x120, and the crop starts at x 20, y 0.
        final int lengthScale = (max * length / min);
        final int w2 = w > h ? lengthScale : length;
        final int h2 = w > h ? length : lengthScale;

        Bitmap bitmapScaled = null;
        try {
            bitmapScaled = Bitmap.createScaledBitmap(bitmap, w2, h2, true);
        } catch (Exception e) {
            return null;
        }
        final int xTopLeft = (w2 - length) / 2;
        final int yTopLeft = (h2 - length) / 2;

        try {
            Bitmap bitmapSquare = Bitmap.createBitmap(bitmapScaled, xTopLeft, yTopLeft, length, length);
            // Only the scaled intermediate is recycled; the input bitmap is left to the caller.
            bitmapScaled.recycle();
            return bitmapSquare;
        } catch (Exception e) {

            return null;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, final long i) {
        if (this.listAdapter != null) {
            this.listAdapter.setSelectPosition(position);

            BMWBRes resource = this.listAdapter.getItem(position);
            onFilterChangedListener.onFilterChanged(
                    resource, "", this.listAdapter.getCount(),
                    position);
        }
    }

    public void setCurrentFilterType(int filterType) {
        if (this.listAdapter != null) {
            this.listAdapter.setSelectPosition(filterType);
            // The int is a list position: position 3 scrolls to 3 times 70dp, that is 210dp
            // converted to pixels.
            listView.scrollTo(filterType * ScreenUtils.dp2px(context, 70));
        }
    }

    @Override
    public void setDataAdapter(final ResourceAdapter dataAdapter) {
        // Each resource is cast to GPUFilterRes, so the data adapter may hold only such entries.
        // Each entry also gets the current thumbnail, which is null if setSrcBitmap has not run
        // yet.
        int count = dataAdapter.getCount();
        final GPUFilterRes[] filterResources = new GPUFilterRes[count];
        for (int i = 0; i < count; i++) {
            filterResources[i] = (GPUFilterRes) dataAdapter.getRes(i);
            filterResources[i].setSrcBitmap(thumbBitmap);
        }
        if (this.listAdapter != null) {
            // The old list adapter is disposed before it is replaced.
            this.listAdapter.dispose();
        }
        this.listAdapter = null;
        this.listAdapter = new ResListAdapter(getContext(), filterResources);
        if (context != null) {
            this.listAdapter.setItemBackgroundColor(context.getResources().getColor(R.color.square_square_filter_item_selector_background_color));
        } else {
            this.listAdapter.setItemBackgroundColor(Color.BLACK);
        }
        this.listAdapter.setItemSize(80, 70, 68);
        this.listAdapter.setSelectedBorderColor(Color.rgb(246, 203, 76));
        this.listAdapter.setSelectedImageSize(true, 300f);
        this.listAdapter.setSelectedBorderWidth(3f);
        // The selection restarts at position 0, which in FilterDataAdapter is the no-filter entry.
        this.listAdapter.setSelectPosition(0);

        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnItemClickListener(this);
    }

    public void setSrcBitmap(Bitmap bitmap) {
        // The old thumbnail is recycled only if it has not been recycled already.
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
            thumbBitmap = null;

        }
        this.thumbBitmap = centerCropSquare(bitmap, 120);
        // A small source comes back unchanged, so keep an own copy of it.
        if (bitmap != null && this.thumbBitmap == bitmap) {
            this.thumbBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

}
