/*
 * Handles the sticker picker for ThemeActivity. It loads the chosen sticker images onto the
 * text/sticker view and opens the sticker library or a group's detail page for a result. On
 * dismiss it closes the bottom panel and shows the text edit panel again.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.activity.snap.ISShowTextStickerView;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;

import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

class StickerCallback implements VerStickerView.OnStickerSelectListener {

    final ThemeActivity activity;

    StickerCallback(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onStickersSelected(List<BMWBRes> stickerList) {
        // An empty selection closes the panel but the method goes on, and the loop below then
        // loads nothing.
        if (stickerList.size() == 0) {
            this.activity.resetBottomPanel();
            this.activity.textEditPanel.setVisibility(View.VISIBLE);
        }
        ISShowTextStickerView textView = (ISShowTextStickerView) this.activity.textEditPanel
                .getShowTextView();
        // The count is checked once before loading: with 10 stickers on the view, a selection of 3
        // still loads all three, and only 11 or more blocks it.
        if (textView.getStickerCount() > 10) {

            String str = String.format(this.activity.getResources().getString(2131755395), 10);
            Toast.makeText(this.activity, str, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Each item is taken as BMWBImageRes through an unchecked cast, so a different type throws
        // ClassCastException here; every image gets its own ImageResLoadCallback.
        for (BMWBImageRes bItem : (List<BMWBImageRes>) ((List<?>) stickerList)) {
            bItem.loadImage(this.activity, new ImageResLoadCallback(this, textView));

        }
    }

    @Override
    public void onShow() {
        // 跳转到Sticker 下载页面
        Intent intent = new Intent(this.activity, MaterialLibraryActivity.class);
        intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);

        // Request codes 1638 here and 1911 below tell the two results apart when they come back to
        // the activity.
        this.activity.startActivityForResult(intent, 1638);
    }

    @Override
    public void onGroupSelected(StickerGroup group) {
        Intent intent = new Intent(this.activity, StickerMaterialDetail.class);
        intent.putExtra("sticker", group);
        intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);

        this.activity.startActivityForResult(intent,
                1911);
    }

    @Override
    public void onDismiss() {
        if (this.activity.magView != null && this.activity.magView.getDrawView() != null) {
            this.activity.magView.getDrawView().setDrawLinefalse();
        }
        this.activity.resetBottomPanel();
        this.activity.textEditPanel.setVisibility(View.VISIBLE);
    }

}
