/*
 * The constructor turns each FILTERS row into an InstaFilterRes that previews its filter on one
 * shared 70x70 gradient bitmap, and shows them through a CollageItemAdapter in a horizontal list.
 * A tap always moves the list's highlight, but it reaches the resource listener only when one is
 * set. The back button goes to the style listener. release tears down the list, adapter, filters
 * and sample bitmap, and nothing rebuilds them afterwards.
 */
package com.galdato.libfreecollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;
import com.bramerel.grid.collage.maker.piccollage.listener.OnPanelListener;
import com.galdato.libfreecollage.widget.free.CollageItemAdapter;

import org.galmerix.instafilter.resource.InstaFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.view.OnResourceSelectedListener;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;

/**
 * Panel listing the filters that apply to every photo of the free collage at once. A pick is
 * reported to the resource listener between onProcessingStart and onProcessingEnd.
 */
public class ViewSelectorFilterAll extends FrameLayout implements AdapterView.OnItemClickListener {

    /** The panel's back button, besides the processing callbacks. */
    public interface FilterAllStyleListener extends OnPanelListener {
        void onPanelCancel();
    }

    /**
     * Each row is {shown name, GPUFilterType}. A row's index here is its list position and the
     * index getFilter takes, so reordering rows changes which filter a position means. There are
     * 13 rows, so valid positions run from 0 to 12, and row 0 is the unfiltered "Original".
     */
    static final Object[][] FILTERS = {
            {"Original", GPUFilterType.NOFILTER}, {"Clarendon", GPUFilterType.CLARENDON},
            {"Gingham", GPUFilterType.GINGHAM}, {"Amaro", GPUFilterType.AMARO},
            {"Hudson", GPUFilterType.HUDSON}, {"Lofi", GPUFilterType.LOFI},
            {"X-Pro II", GPUFilterType.XPRO2}, {"Toaster", GPUFilterType.TOASTER},
            {"Brannan", GPUFilterType.BRANNAN}, {"Hefe", GPUFilterType.HEFE},
            {"Earlybird", GPUFilterType.EARLYBIRD}, {"1970", GPUFilterType.Y1970},
            {"Inkwell", GPUFilterType.INKWELL}
    };

    private BMWBHorizontalListView filterListView;
    private CollageItemAdapter filterAdapter;
    private InstaFilterRes[] filters;
    private Bitmap sampleBitmap;
    OnResourceSelectedListener resourceListener;
    FilterAllStyleListener styleListener;

    public ViewSelectorFilterAll(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_free_filter_all, this, true);
        filterListView = (BMWBHorizontalListView) findViewById(R.id.filterAllList);
        findViewById(R.id.ly_return).setOnClickListener(new BackClickListener(this));
        // The sample must exist before the loop, because every filter takes it as the source
        // bitmap for its icon.
        sampleBitmap = createSample();
        filters = new InstaFilterRes[FILTERS.length];
        for (int i = 0; i < FILTERS.length; i++) {
            InstaFilterRes res = new InstaFilterRes();
            res.setContext(context);
            res.setName((String) FILTERS[i][0]);
            res.setFilterType((GPUFilterType) FILTERS[i][1]);
            res.setSrcBitmap(sampleBitmap);
            res.setIconType(BMWBRes.LocationType.FILTERED);
            res.setIsShowText(true);
            res.setShowText((String) FILTERS[i][0]);
            filters[i] = res;
        }
        // The adapter wraps the same array, so filters[position] is the entry the user tapped.
        filterAdapter = new CollageItemAdapter(context, filters);
        filterAdapter.setItemSize(110, 70, 70);
        filterListView.setAdapter(filterAdapter);
        filterListView.setOnItemClickListener(this);
    }

    /** A warm-to-cool gradient, so each filter's icon shows its look. */
    private static Bitmap createSample() {
        Bitmap bitmap = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 70, 70, 0xFFF6B26B, 0xFF6FA8DC, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, 70, 70, paint);
        return bitmap;
    }

    /**
     * Without this listener, taps only move the highlight, and neither processing callback fires.
     */
    public void setWBOnResourceChangedListener(OnResourceSelectedListener listener) {
        this.resourceListener = listener;
    }

    public void setOnFreedomFilterAllStyleListener(FilterAllStyleListener listener) {
        this.styleListener = listener;
    }

    /**
     * Reads the array directly, so an index outside 0 to 12 throws ArrayIndexOutOfBoundsException.
     */
    public InstaFilterRes getFilter(int index) {
        return filters[index];
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight is set before the listener check, so the list shows the tap even when
        // nothing will handle it.
        filterAdapter.setSelectPosition(position);
        if (resourceListener == null) {
            return;
        }
        // Each processing callback is skipped on its own when no style listener is set, but the
        // filter is still reported.
        if (styleListener != null) {
            styleListener.onProcessingStart();
        }
        // The filter's own name is passed alongside it, and its position lets the receiver pair
        // the pick with getFilter(position).
        resourceListener.onFilterSelected(filters[position], filters[position].getName(), 0, position);
        if (styleListener != null) {
            styleListener.onProcessingEnd();
        }
    }

    /**
     * The list drops the adapter before the adapter is released. The shared sample is recycled
     * only after every filter is released, since each filter holds it as its source. The
     * isRecycled check keeps a repeated call from recycling the sample twice.
     */
    public void release() {
        if (filterListView != null) {
            filterListView.setAdapter(null);
            filterListView = null;
        }
        if (filterAdapter != null) {
            filterAdapter.release();
            filterAdapter = null;
        }
        if (filters != null) {
            for (InstaFilterRes res : filters) {
                res.release();
            }
        }
        if (sampleBitmap != null && !sampleBitmap.isRecycled()) {
            sampleBitmap.recycle();
        }
        sampleBitmap = null;
    }

    /** Sends the back button to the style listener. */
    static class BackClickListener implements View.OnClickListener {
        final ViewSelectorFilterAll panel;

        BackClickListener(ViewSelectorFilterAll panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View v) {
            // With no style listener set, a back tap does nothing.
            if (panel.styleListener != null) {
                panel.styleListener.onPanelCancel();
            }
        }
    }
}
