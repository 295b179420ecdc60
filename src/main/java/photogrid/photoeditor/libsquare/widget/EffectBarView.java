/*
 * An effect panel that inflates its template, marks the filter tab as selected and places a
 * FilterBarView inside the tool frame. The filter bar is created lazily from an asset bitmap and
 * added at the bottom of the frame. hideFilterBar releases the bar, which recycles that same
 * bitmap through FilterBarView.release, and removes it from the frame. A listener set later is
 * forwarded to the current filter bar only if one exists at that moment.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.galmerix.lib.bitmap.asset.AssetBitmapLoader;
import org.syneno.libsquare.R;

public class EffectBarView extends RelativeLayout {

    private Context context;
    private FrameLayout toolLayout;
    private FilterBarView filterBarView;
    private FilterBarView.OnFilterBarViewListener filterListener;
    Bitmap filterBitmap;

    public EffectBarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Returns at once when a filter bar already exists, so repeated calls never build a second bar
     * or reload the asset.
     */
    final void showFilterBar() {
        if (filterBarView != null) {
            return;
        }
        hideFilterBar();

        if (filterBarView == null) {
            // Any earlier filter bitmap is recycled before the asset is decoded again, so this
            // view holds at most one decoded copy.
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                filterBitmap.recycle();
                filterBitmap = null;
            }
            filterBitmap = AssetBitmapLoader.loadBitmap(context, "img_filter.jpg");
            filterBarView = new FilterBarView(context, filterBitmap);
        }
        findViewById(R.id.effect_img_filter).setSelected(true);
        findViewById(R.id.effect_img_shot).setSelected(false);

        // Existing layout params are reused if the bar has any, but the gravity is always forced
        // to BOTTOM.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) filterBarView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.BOTTOM;
        // indexOfChild returns -1 when the bar is not a child, so this check keeps the bar from
        // being added to the frame twice.
        if (toolLayout.indexOfChild(filterBarView) < 0) {
            toolLayout.addView(filterBarView, params);
        }
    }

    /**
     * The order matters: the bar is released, detached and then dropped, so a later showFilterBar
     * builds a fresh one.
     */
    private void hideFilterBar() {
        if (filterBarView != null) {
            filterBarView.release();
            toolLayout.removeView(filterBarView);
            filterBarView = null;
        }
    }

    public void setOnFilterBarViewListener(FilterBarView.OnFilterBarViewListener listener) {
        this.filterListener = listener;
        if (this.filterBarView != null) {
            this.filterBarView.setOnFilterBarViewListener(filterListener);
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_view_template_effect, this, true);

        toolLayout = (FrameLayout) findViewById(R.id.effect_tool_layout);

        findViewById(R.id.effect_button_filter).setOnClickListener(new EffectBarClickListener(this));
        findViewById(R.id.effect_img_filter).setSelected(true);
        findViewById(R.id.effect_img_shot).setSelected(false);
        // Construction ends by building the filter bar, so a bar exists as soon as the constructor
        // returns.
        showFilterBar();
    }
}
