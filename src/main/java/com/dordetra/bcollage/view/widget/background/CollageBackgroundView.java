/*
 * Horizontal strip of background choices. Each constructor inflates the layout, sends item clicks
 * through to the selection listener and builds a fresh adapter. reloadAdapter can rebuild the
 * adapter later, and releaseAdapter detaches it and frees its bitmaps. Key events are never
 * consumed.
 */
package com.dordetra.bcollage.view.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dordetra.bcollage.view.widget.collage.KeyEventListener;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.syneno.bcollage.R;

public class CollageBackgroundView extends FrameLayout implements KeyEventListener {

    /**
     * Package-visible so the click listener can read items; null after releaseAdapter.
     */
    BackgroundAdapter adapter;

    private Context context;

    private BMWBHorizontalListView listView;

    OnBgItemSelectedListener itemClickListener;

    public static interface OnBgItemSelectedListener {
        public void onBgItemSelected(BMWBRes resorce, int position);
    }

    public void setOnNewBgItemClickListener(OnBgItemSelectedListener listener) {
        this.itemClickListener = listener;
    }

    public CollageBackgroundView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.c_view_image_bg_view, this, true );
        listView = (BMWBHorizontalListView) findViewById(R.id.horizontalListView1);
        listView.setOnItemClickListener(new CollageBackgroundItemClickListener(this));
        reloadAdapter();
    }

    public void reloadAdapter() {
        // The old adapter's bitmaps are released before it is replaced.
        if (adapter != null) {
            adapter.clearResources();
        }
        // Type 2 selects the gradient list; the sizes, 60 dp high and 48 dp wide with 8 dp
        // spacing, are set before the adapter is attached so the first rows use them.
        adapter = new BackgroundAdapter(context, 2);
        adapter.setSizes(60, 48, 8);

        listView.setAdapter(adapter);
    }

    public CollageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public CollageBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }

    public void releaseAdapter() {
        if(adapter != null) {
            // The list is detached first so it stops drawing rows whose bitmaps are about to be
            // recycled.
            listView.setAdapter(null);
            adapter.clearResources();
        }
        adapter = null;
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        // Returning false reports every key as not handled.
        return false;
    }
}
