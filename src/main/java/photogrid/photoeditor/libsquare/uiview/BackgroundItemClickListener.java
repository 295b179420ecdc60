/*
 * Handles a tap in the background strip. It looks up the tapped resource from the owner's
 * MixedBackgroundProvider and passes it to the owner's listener, then scrolls the strip and moves
 * the selection highlight. If the owner has no listener, the tap is ignored entirely, including
 * the highlight.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    final SquareUiBackgroundToolBarView owner;

    BackgroundItemClickListener(SquareUiBackgroundToolBarView owner) {
        this.owner = owner;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		BMWBRes backgroundRes = owner.backgroundManager.getItem(position);
		if(owner.listener!=null){
			owner.listener.onItemSelected(backgroundRes,position);
			if(owner.listView!=null){
				// scroll so the tapped item ends up centered on screen
				int dp=ScreenUtils.dip2px(owner.context, 75.0F)*position+(ScreenUtils.dip2px(owner.context, 75.0F)-ScreenUtils.getScreenWidth(owner.context))/2;
				owner.listView.scrollToX(dp);
			}
			// The highlight moves only after the listener has been told, and only when a listener
			// exists.
			owner.adapter.setSelectPosition(position);
		}
	}
}
