/*
 * A panel wrapping a ViewSelectorFilter that lists filters for a source bitmap supplied at
 * construction. Resource changes go to a FilterBarListener and background clicks go to a
 * FilterBarClickListener, both bound to this panel. release frees the selector and recycles the
 * bitmap, so this panel ends that bitmap's life.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.syneno.libsquare.R;

public class FilterBarView extends RelativeLayout
{
    private ViewSelectorFilter selectorFilter;

    protected Bitmap bitmap;

    OnFilterBarViewListener listener;

    public interface OnFilterBarViewListener
    {
        void onFilterSelected(BMWBRes resource, String FILEPATH, int loadingMode, int expand);
    }

    private View bgView;

    public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
        this.listener = listener;
    }

    /**
     * After the first call both fields are null, so a second call does nothing. The bitmap cannot
     * be used once this has run.
     */
    public void release() {
        if (selectorFilter != null)
            selectorFilter.release();
        selectorFilter = null;
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        bitmap = null;
    }

    private void initView(Context context) {
        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.square_view_size_filter, this, true);
        // Any selector held from an earlier inflate is released before the field is pointed at the
        // newly inflated one.
        if (selectorFilter != null)
            selectorFilter.release();
        selectorFilter = null;
        selectorFilter = (ViewSelectorFilter) findViewById(R.id.viewSelectorFilter);
        selectorFilter.setSrcBitmap(bitmap);
        selectorFilter.loadFilters();
        selectorFilter.setWBOnResourceChangedListener(new FilterBarListener(this));
        bgView=findViewById(R.id.bg);
        bgView.setOnClickListener(new FilterBarClickListener(this));
    }

    public FilterBarView(Context context,Bitmap b) {
        super(context);
        // The bitmap is assigned before initView because initView passes this field to the
        // selector. Calling initView first would hand the selector null.
        bitmap=b;
        initView(context);
    }
}
