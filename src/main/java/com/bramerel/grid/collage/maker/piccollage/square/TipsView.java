/*
 * Overlay that shows a tip, keyed by a string attribute, until the user dismisses it. setup reads
 * the key and an optional image from XML, checks a shared preference under that key and either
 * shows the tip or hides itself. TipsClickListener writes that preference when the submit button
 * is tapped, which is what keeps the tip hidden on later creations.
 */
package com.bramerel.grid.collage.maker.piccollage.square;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.callback.Callback;
import com.bramerel.grid.collage.maker.piccollage.listener.ErrorListener;

import org.galmerix.lib.util.PreferenceHelper;
import org.galmerix.lib.util.ScreenUtils;

public class TipsView extends FrameLayout implements ErrorListener, Callback {
    /**
     * Kept for TipsClickListener, which writes the dismissal marker with this context and tipsKey.
     */
    Context context;
    String tipsKey;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the tip. Returning true consumes every key,
        // including Back after the tip is hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setVisibility(View.GONE);
        }
        return true;
    }

    // Shows the tip only if it has not been dismissed before.
    private void setup(Context context, AttributeSet attrs) {
        int size;
        this.context = context;
        // With attachToRoot true, inflate returns this view, so v below is the TipsView itself and
        // focusing it routes key events to onKeyDown.
        View v = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.tips_view, this, true);
        // Without attributes, as from the one-argument constructor, the layout is inflated but no
        // key, visibility choice or click handler is set.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TipsView);
            this.tipsKey = a.getString(1);
            String show = PreferenceHelper.getString(this.context, "libui_tips_window_show_manager", this.tipsKey);
            // A missing or empty stored value means the tip was never dismissed.
            if (show == null || show.equals("")) {
                setVisibility(View.VISIBLE);
                if (this.tipsKey != null) {
                    ((TextView) findViewById(R.id.tips_text)).setText(this.tipsKey);
                }
                Drawable d = a.getDrawable(0);
                if (d != null) {
                    ImageView iv = (ImageView) findViewById(R.id.tips_image);
                    // The image is square: screen width minus dpToPx of 60, e.g. a width of 1080
                    // and a result of 180 gives 900 by 900.
                    size = ScreenUtils.getScreenWidth(this.context) - ScreenUtils.dpToPx(this.context, 60.0f);
                    iv.getLayoutParams().height = size;
                    iv.getLayoutParams().width = size;
                    iv.setImageDrawable(d);
                }
                findViewById(R.id.tips_submit).setOnClickListener(new TipsClickListener(this));
                v.setFocusableInTouchMode(true);
                v.requestFocusFromTouch();
            } else {
                setVisibility(View.GONE);
            }
            // Recycled only after both attribute reads, which must come first.
            a.recycle();
        }
    }

    public TipsView(Context context) {
        super(context);
        setup(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }
}
