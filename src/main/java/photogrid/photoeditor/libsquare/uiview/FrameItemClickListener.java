/*
 * Handles a tap on a frame list item. It fetches the frame resource at that position, reports it
 * to the frame toolbar's listener, then scrolls the list so the item sits centred and marks it
 * selected. All of this is skipped while no listener is set.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.resource.BMWBRes;

class FrameItemClickListener
        implements AdapterView.OnItemClickListener {

    final SquareUiFrameToolBarView frameToolBar;

    FrameItemClickListener(SquareUiFrameToolBarView squareUiFrameToolBarView) {
        this.frameToolBar = squareUiFrameToolBarView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position,
                            long id) {
        // The position is used directly as the frame manager's index, so adapter order and manager
        // order have to agree.
        BMWBRes res = frameToolBar.frameManager.getRes(position);
        if (frameToolBar.listener != null) {
            frameToolBar.listener.onFrameSelected(res, position);

            if (frameToolBar.listView != null) {
                // scroll so that the tapped item ends up centred on screen
                int offset = ScreenUtils.dpToPx(frameToolBar.context, 75.0F) * position
                        + (ScreenUtils.dpToPx(frameToolBar.context, 75.0F) - ScreenUtils.getScreenWidth(frameToolBar.context)) / 2;
                // The division truncates toward zero: if 75dp is 225px on a 720px screen, position
                // 2 gives 450 + (-495 / 2) = 450 - 247 = 203.
                frameToolBar.listView.scrollToOffset(offset);
            }

            // The selection highlight changes only after a listener has been notified.
            frameToolBar.adapter.setSelectedPosition(position);
        }
    }
}
