package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A filter group in the bar: its first child is the header (the group icon and name), its
 * second the content (the group's filter list), hidden until the header is tapped. A tap on the
 * header of an open group closes it again; the listener hears of both before they happen.
 */
public class ExpandableLayout extends LinearLayout {

    /** Told when the user opens or closes this group. */
    public interface OnExpandableLayoutListener {
        void onExpand();

        void onCollapse();
    }

    /** Set while a toggle is in progress; taps are ignored until duration has passed. */
    boolean isAnimating = false;
    View contentView;
    OnExpandableLayoutListener expandListener;
    /** Milliseconds a toggle lasts. */
    Integer duration = 200;

    public ExpandableLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are read only once inflation is done. With fewer than two, the missing one is
        // null and its step is skipped.
        View headerView = getChildAt(0);
        this.contentView = getChildAt(1);
        if (this.contentView != null) {
            // Starts hidden, so only the header shows until it is tapped.
            this.contentView.setVisibility(View.GONE);
        }
        if (headerView != null) {
            headerView.setOnClickListener(new ExpandToggleListener(this));
        }
    }

    /**
     * Replaces any earlier listener; with null, nobody is told.
     */
    public void setonExpandableLayoutListener(OnExpandableLayoutListener listener) {
        this.expandListener = listener;
    }

    /**
     * Only switches visibility; no animation is run here.
     */
    void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    /** Hides the content without telling the listener. */
    public void collapseContent() {
        // Does nothing when the layout had no second child.
        if (this.contentView != null) {
            collapse(this.contentView);
        }
    }
}
