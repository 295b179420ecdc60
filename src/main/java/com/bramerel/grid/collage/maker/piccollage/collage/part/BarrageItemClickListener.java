package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.view.View;

/**
 * Forwards a tap on the barrage item as the Barrage item; with no listener set the tap is ignored.
 */
class BarrageItemClickListener implements View.OnClickListener {
    final CollageBottomBar bottomBar;

    BarrageItemClickListener(CollageBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    public void onClick(View view) {
        if (bottomBar.itemClickListener2 != null) {
            bottomBar.itemClickListener2.onItemSelected(CollageBottomBar.TemplateBottomItem.Barrage);
        }
    }
}
