/*
 * Handles the vertical sticker picker. Selected stickers are each loaded on their own, and
 * StickerLoadCallback adds each one to the text sticker view. The library and group actions open
 * material screens for a result, and dismissing resets the editors and shows the text view again.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galdato.libfreecollage.widget.label.ISShowTextStickerView;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;

import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

class StickerMaterialListener implements VerStickerView.OnStickerSelectListener {

    final TemplateFreeCollageActivityNew host;

    StickerMaterialListener(TemplateFreeCollageActivityNew source) {
        this.host = source;
    }

    @Override
    public void onStickersSelected(List<BMWBRes> sticker) {

        // An empty selection resets the editors but does not return; the loop below then has
        // nothing to load.
        if (sticker.size() == 0) {
            host.resetEditors();
        }

        // The limit counts stickers already on the view, not the new selection. With 11 or more
        // present nothing is loaded, but at 10 a whole selection is still added. Unlike
        // StickerLoadCallback, this line needs textView to be non-null.
        if (((ISShowTextStickerView) host.textView.getShowTextView()).getStickerCount() > 10) {
            String toast = String.format(host.getResources().getString(R.string.exceed_limit), 10);
            Toast.makeText(host, toast, Toast.LENGTH_SHORT).show();
            return;
        }

        // The raw cast assumes every item is a BMWBImageRes; any other element type fails with
        // ClassCastException when the loop reads it.
        for (BMWBImageRes res : (List<BMWBImageRes>) (List) sticker) {
            res.loadBitmap(host, new StickerLoadCallback(this));
        }
    }

    @Override
    public void onShow() {
        Intent intent = new Intent(host, MaterialLibraryActivity.class);
        intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
        // Request code 0x666 marks a return from the material library, and 0x777 below marks a
        // return from a group's detail screen.
        host.startActivityForResult(intent, 0x666);
    }

    @Override
    public void onGroupSelected(StickerGroup sticker) {
        Intent intent = new Intent(host, StickerMaterialDetail.class);
        intent.putExtra("sticker", sticker);
        intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
        host.startActivityForResult(intent, 0x777);
    }

    @Override
    public void onDismiss() {
        host.resetEditors();
        host.textView.setVisibility(View.VISIBLE);
    }


}
