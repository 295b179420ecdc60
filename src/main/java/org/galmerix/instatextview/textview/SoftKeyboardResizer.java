/*
 * Keeps the activity's first content child as tall as the visible window while the soft keyboard
 * takes space, and at the full root height otherwise. attach builds an instance whose constructor
 * registers a global layout listener on that child, so the caller keeps no reference.
 */
package org.galmerix.instatextview.textview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SoftKeyboardResizer
{
    private View contentView;
    private int previousHeight;
    private FrameLayout.LayoutParams contentParams;

    private SoftKeyboardResizer(final Activity activity)
    {
        final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    final void updateContentHeight()
    {
        final int height = getVisibleHeight();
        // previousHeight starts at 0, so the first call with a nonzero visible height always
        // resizes. Repeat calls with the same height do nothing.
        if (height != previousHeight)
        {
            final int rootHeight = contentView.getRootView().getHeight();
            // For example, root 2000 and visible 1200 give a difference of 800, which is above
            // 500, so the height becomes 1200. Visible 1900 gives a difference of 100, so the
            // height is the full 2000.
            final int heightDifference = rootHeight - height;

            // A difference above a quarter of the screen means the soft keyboard is shown
            if (heightDifference > (rootHeight / 4))
                contentParams.height = rootHeight - heightDifference;
            else
                contentParams.height = rootHeight;

            contentView.requestLayout();
            previousHeight = height;
        }
    }

    public static void attach(final Activity activity)
    {
        new SoftKeyboardResizer(activity);
    }

    private int getVisibleHeight()
    {
        final Rect visibleArea = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleArea);

        return visibleArea.bottom - visibleArea.top;
    }

}
