/*
 * Handles the stages of a UriBitmapLoader load for a ThemePhotoSelectView. It shows a process
 * dialog when the load starts and puts the first loaded bitmap into the view's slot list. Every
 * finishing path clears owner.loading and dismisses the dialog. The casts require the owner's
 * context to be a BaseActivity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.Bitmap;
import android.widget.Toast;

import java.util.List;

import org.galmerix.lib.activity.BaseActivity;

class BitmapLoadCallback implements UriBitmapLoader.LoadCallback {
    final ThemePhotoSelectView owner;

    BitmapLoadCallback(ThemePhotoSelectView themePhotoSelectView) {
        this.owner = themePhotoSelectView;
    }

    @Override
    public void onStart() {
        ((BaseActivity) this.owner.context).showProcessDialog();
    }

    @Override
    public void onLoaded(List<Bitmap> bitmaps) {
        // A null or empty result ends the load without notifying the view's listener.
        if (bitmaps==null||bitmaps.size()==0){
            this.owner.loading = false;
            ((BaseActivity) this.owner.context).dismissProcessDialog();
            return;
        }
            // Only the first bitmap is used. Any exception from addToSlot or indexOf is swallowed,
            // and selectedIndex becomes -1 if the bitmap is not found in the list.
            try {
                this.owner.addToSlot(this.owner.bitmaps, bitmaps.get(0));
                this.owner.selectedIndex = this.owner.bitmaps.indexOf(bitmaps.get(0));
            } catch (Exception e) {
            }


            // The listener is notified only when the slot list holds at least one entry. Otherwise
            // the user gets a toast.
            if (this.owner.bitmaps != null && this.owner.bitmaps.size() >= 1) {
                this.owner.notifyListener();
                this.owner.loading = false;
                ((BaseActivity) this.owner.context).dismissProcessDialog();
            } else {
                this.owner.loading = false;
                ((BaseActivity) this.owner.context).dismissProcessDialog();
                Toast.makeText(this.owner.context, "Image is not exist!", Toast.LENGTH_LONG).show();
            }
    }

    @Override
    public void onError() {
        this.owner.loading = false;
        ((BaseActivity) this.owner.context).dismissProcessDialog();
    }
}
