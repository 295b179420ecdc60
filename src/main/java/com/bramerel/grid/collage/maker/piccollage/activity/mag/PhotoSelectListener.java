/*
 * Connects PhotoSelectFragment selection events to ThemePhotoSelectView's parallel uris, paths and
 * bitmaps lists. With maxCount 1, a new pick replaces the single slot. With a higher maxCount,
 * picks are added until the number of non-null paths reaches maxCount.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect.PhotoItemGradView;
import com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect.PhotoSelectFragment;

import org.galmerix.lib.service.BMImageMediaItem;

class PhotoSelectListener implements PhotoSelectFragment.PhotoSelectCallback {
    final ThemePhotoSelectView view;

    PhotoSelectListener(ThemePhotoSelectView thePhotoSelectView) {
        view = thePhotoSelectView;
    }

    @Override
    public void onPhotoItemSelected(BMImageMediaItem item, PhotoItemGradView photoItemV) {
        view.removeItem(item, photoItemV);
    }

    @Override
    public void onPhotoViewSelected(BMImageMediaItem item, View selectedView) {
        view.selectedView = selectedView;
        int selectedNum = 0;
        if (view.maxCount == 1) {
            // In single mode, picking the photo that is already chosen shows limitMessage.
            if (!view.uris.contains(item.getUri())) {
                // When the slot is full, the old id is cleared in the fragment and index 0 is
                // overwritten. The old bitmap is removed from the list before it is recycled, so
                // no recycled bitmap stays in the list.
                if (view.uris.size() == view.maxCount) {
                    view.photoSelectFragment.removeSelectedId((String) view.paths.get(0));
                    view.uris.set(0, item.getUri());
                    view.paths.set(0, item.getPath());
                    Bitmap preBitmap = view.bitmaps.get(0);
                    view.bitmaps.set(0, null);
                    if (preBitmap != null && !preBitmap.isRecycled()) {
                        preBitmap.recycle();
                    }
                } else {
                    view.uris.add(item.getUri());
                    view.paths.add(item.getPath());
                }
                // The new photo is loaded from its URI and then marked as selected in the
                // fragment.
                view.loadCapturedPhoto(item.getUri());
                view.photoSelectFragment.onItemSelected(item, selectedView);
            } else {
                Toast.makeText(view.context, view.limitMessage, Toast.LENGTH_LONG).show();
            }
        } else if (item != null) {
            int i = 0;
            // Null paths are not counted. For example, with maxCount 4 and paths [a, null, b] the
            // count is 2, so the pick is allowed.
            while (i < view.paths.size()) {
                selectedNum = view.paths.get(i) != null ? selectedNum + 1 : selectedNum;
                i++;
            }
            if (selectedNum >= view.maxCount) {
                Toast.makeText(view.context, view.limitMessage, Toast.LENGTH_LONG).show();
                return;
            }
            view.addItem(item, selectedView);
            view.photoSelectFragment.onItemSelected(item, selectedView);
        }
    }
}
