/*
 * Routes the sticker panel's events. Each picked sticker starts its own asynchronous load, and
 * then the panel closes. Picking a group or opening the store launches another screen with the
 * for-result flag set, both under request code 1638, so the editor handles both results by one
 * code.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;

import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

/**
 * The square editor's sticker panel: picked stickers go on the text layer over the photo; the
 * store and a group's page open for a result (1638).
 */
class StickerPanelHandler implements VerStickerView.OnStickerSelectListener {
    final SquareActivity activity;

    StickerPanelHandler(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickersSelected(List<BMWBRes> list) {
        for (BMWBRes res : list) {
            // Only image resources can be loaded; any other kind in the list is skipped.
            if (res instanceof BMWBImageRes) {
                ((BMWBImageRes) res).loadImageBitmap(activity, new StickerBitmapCallback(activity));
            }
        }
        // The panel closes right after the loads start, before any bitmap has arrived; each bitmap
        // comes later through its own callback.
        onDismiss();
    }

    @Override
    public void onGroupSelected(StickerGroup group) {
        Intent intent = new Intent(activity, StickerMaterialDetail.class);
        intent.putExtra("sticker", group);
        intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
        activity.startActivityForResult(intent, 1638);
    }

    @Override
    public void onDismiss() {
        // Also shows the text layer again, where the stickers land.
        activity.clearPanels();
        activity.textView.setVisibility(View.VISIBLE);
        activity.showBottomBar();
    }

    @Override
    public void onShow() {
        Intent intent = new Intent(activity, MaterialLibraryActivity.class);
        intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
        activity.startActivityForResult(intent, 1638);
    }
}
