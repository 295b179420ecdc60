/*
 * Callback for the save result. Both outcomes close the progress dialog, and success also opens
 * ShareActivity with the saved image's URI string under the "uri" extra.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.content.Intent;
import android.net.Uri;

import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;

import org.galmerix.lib.bitmap.output.save.SaveResultListener;

/**
 * Opens the share screen once the collage is saved.
 */
class ShareAfterSaveCallback implements SaveResultListener {

    final FreeCollageActivity activity;

    ShareAfterSaveCallback(FreeCollageActivity host) {
        activity = host;
    }

    @Override
    public void onSaveSuccess(String path, Uri uri) {
        activity.dismissProcessDialog();
        Intent intent = new Intent(activity, ShareActivity.class);
        // The NO_ANIMATION flag together with overridePendingTransition(0, 0) switches to the
        // share screen with no transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("uri", uri.toString());
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onSaveFailed(Exception e) {
        // On failure, only the dialog is closed; no message is shown.
        activity.dismissProcessDialog();
    }

}
