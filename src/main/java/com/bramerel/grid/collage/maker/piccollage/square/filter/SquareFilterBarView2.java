/*
 * Keeps a source bitmap, controls a seek bar whose visibility also resizes two child views of the
 * bar, and forwards a filter index to a SquareViewSelectorFilter. Each method that touches the
 * seek bar or the selector checks it for null first, so those calls do nothing while the view is
 * absent.
 */
package com.bramerel.grid.collage.maker.piccollage.square.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.util.ScreenUtils;

public class SquareFilterBarView2 extends RelativeLayout {

    protected Bitmap srcBitmap;

    private SeekBar seekBar;

    private OnFilterBarViewListener listener;

    private SquareViewSelectorFilter filterView;

    private Context context;

    protected SquareFilterBarView2(Context context) {
        super(context);
    }

    /**
     * Returns true only when the seek bar exists and is VISIBLE; the INVISIBLE state used for
     * hiding counts as false.
     */
    public boolean getSeekBarStatus() {
        return seekBar != null && seekBar.getVisibility() == View.VISIBLE;
    }

    public Bitmap getmSrcBitmap() {
        return srcBitmap;
    }

    /**
     * The int is passed on as a list position in the filter selector.
     */
    public void setCurrentType(int type) {
        if (filterView != null) {
            filterView.setCurrentFilterType(type);
        }
    }

    public void setOnFilterBarViewListener(final OnFilterBarViewListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * Each call resets progress to 100 before toggling. Showing grows the container to 115dp and
     * the backdrop to 35dp. Hiding uses INVISIBLE, so the bar keeps its space, and shrinks the
     * container to 80dp and the backdrop to 0. Without a stored context the heights stay
     * unchanged.
     */
    public void setSeekBarVisible(boolean visible) {
        if (seekBar != null) {
            seekBar.setProgress(100);
            if (visible) {
                seekBar.setVisibility(VISIBLE);
                if (context == null) {
                    return;
                }
                findViewById(R.id.seekContainer).getLayoutParams().height = ScreenUtils.dp2px(context, 115);
                findViewById(R.id.viewBackdrop).getLayoutParams().height = ScreenUtils.dp2px(context, 35);
                // The heights are changed in place on the existing LayoutParams, so a new layout
                // pass is needed for them to take effect.
                requestLayout();
            } else {
                seekBar.setVisibility(INVISIBLE);
                if (context == null) {
                    return;
                }
                findViewById(R.id.seekContainer).getLayoutParams().height = ScreenUtils.dp2px(context, 80);
                findViewById(R.id.viewBackdrop).getLayoutParams().height = 0;
                requestLayout();
            }
        }
    }

    public void setmSrcBitmap(final Bitmap srcBitmap) {
        setmSrcBitmap(srcBitmap, true);
    }


    /**
     * With autoRecycle true, the previously held bitmap is recycled, so nothing may still draw it.
     * Passing the bitmap already held with true recycles the very bitmap being stored.
     */
    public void setmSrcBitmap(final Bitmap srcBitmap, boolean autoRecycle) {
        if (autoRecycle) {
            if (this.srcBitmap != null) {
                this.srcBitmap.recycle();
                this.srcBitmap = null;
            }
        }
        this.srcBitmap = srcBitmap;
    }

    public interface OnFilterBarViewListener {

    }


}
