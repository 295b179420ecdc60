/*
 * Click handler that toggles one ExpandableLayout: visible content is collapsed, otherwise
 * expanded, and the layout's expandListener is told first when it is set. The isAnimating flag
 * blocks further clicks until a ResetFlagTask, posted after the layout's duration in milliseconds,
 * clears it.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.os.Handler;
import android.view.View;

class ExpandToggleListener implements View.OnClickListener {

    final  ExpandableLayout layout;

    ExpandToggleListener(ExpandableLayout expandableLayout) {
        this.layout = expandableLayout;
    }

    @Override
    public void onClick(View view) {
        if (!this.layout.isAnimating) {
            // A visible content view gets collapsed.
            if (this.layout.contentView.getVisibility() == View.VISIBLE) {
                if (this.layout.expandListener != null) {
                    this.layout.expandListener.onCollapse();
                }
                this.layout.collapse(this.layout.contentView);
            } else {
                if (this.layout.expandListener != null) {
                    this.layout.expandListener.onExpand();
                }
                this.layout.expand(this.layout.contentView);
            }
            this.layout.isAnimating = true;
            // new Handler() uses the looper of the thread running the click, the UI thread, so the
            // flag is reset on the same thread that reads it.
            new Handler().postDelayed(new ResetFlagTask(this), this.layout.duration.intValue());
        }
    }
}
