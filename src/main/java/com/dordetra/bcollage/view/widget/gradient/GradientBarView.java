/*
 * Horizontal gradient picker bar. When it is built, it inflates its layout, takes the gradient
 * list from a GradientListProvider and shows it through a GradientIconAdapter in a horizontal
 * list. Tapping an item resets that gradient's orientation to its default and passes the item to
 * the registered OnGradientBgChangedListener. clearAdapter frees the adapter's items and bitmaps
 * and nulls it; after that, taps are ignored because the click handler checks for a null adapter.
 */
package com.dordetra.bcollage.view.widget.gradient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;

import com.dordetra.bcollage.resource.background.BackgroundGradientRes;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.syneno.bcollage.R;

public class GradientBarView extends FrameLayout implements OnItemClickListener {
    private Context context;
    private BMWBHorizontalListView listView;
    private GradientIconAdapter adapter;
    private GradientBarView.OnGradientBgChangedListener gradientListener;
    private GradientListProvider gradientSource;
    /**
     * Position of the most recent tap, starting at 0 before any tap.
     */
    private int selectedPosition = 0;
    /**
     * Set to true just before the selection callback runs.
     */
    private boolean notifying = false;

    public GradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with attachToRoot true adds the layout as this frame's child, which the
        // findViewById call below relies on.
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
        inflater.inflate(R.layout.c_view_selector_gradient, this, true);
        this.gradientSource = new GradientListProvider(this.getContext());
        this.listView = (BMWBHorizontalListView)this.findViewById(R.id.horizontalGradientListView);
        // The adapter receives the provider's own list object, not a copy, so clearAdapter's
        // recycle also empties the provider's list.
        this.adapter = new GradientIconAdapter(context, this.gradientSource.getGradients());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }

    public void clearAdapter() {
        if(this.adapter != null) {
            // The adapter is dropped even if recycle was skipped, so a second call does nothing.
            this.adapter.recycle();
        }

        this.adapter = null;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(this.adapter != null) {
            BMWBRes item = this.adapter.getItem(position);
            this.selectedPosition = position;
            if(item != null) {
                BackgroundGradientRes gradientRes = (BackgroundGradientRes) item;
                // Gradient resources are shared objects, so this undoes any earlier orientation
                // change; for example, an entry created with TL_BR returns to TL_BR.
                gradientRes.setOrientation(gradientRes.getDefaultOrientation());
                if(this.gradientListener != null) {
                    this.notifying = true;
                    this.gradientListener.onGradientSelected(item);
                }

            }
        }
    }

    public void setOnGradientBgChangedListener(GradientBarView.OnGradientBgChangedListener listener) {
        this.gradientListener = listener;
    }

    public interface OnGradientBgChangedListener {
        void onGradientSelected(BMWBRes res);
    }
}
