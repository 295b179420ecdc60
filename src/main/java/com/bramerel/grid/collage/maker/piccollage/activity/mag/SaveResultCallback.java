/*
 * Decides what follows a finished save from activity.saving and exitFlag. Saving without exit
 * shares the image after 1500 ms, and saving with exit finishes after 1500 ms. Exit without saving
 * finishes at once, and neither flag opens ShareActivity at once. A failed save only hides the
 * progress.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Intent;
import android.net.Uri;

import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

import org.galmerix.lib.bitmap.output.save.SaveDoneListener;

class SaveResultCallback implements SaveDoneListener {
    /**
     * 将要执行操作的Activity
     */
    final ThemeActivity activity;
    /**
     * 保存结束後是不是直接退出
     */
    final boolean exitFlag;

    SaveResultCallback(ThemeActivity mag, boolean exitFlag) {
        this.activity = mag;
        this.exitFlag = exitFlag;
    }

    @Override
    public void onSaveDone(String filePath, final Uri uri) {
        // DialogHelper is given the application context, not the activity, before any of the
        // branches run.
        DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
        if (activity.saving && !exitFlag) {
            activity.showProgress();
            activity.handler.postDelayed(new ShareRunnable(this, uri),
                    1500);
        } else {
            if (exitFlag) {
                // finish this Activity
                if (activity.saving && exitFlag) {
                    activity.showProgress();
                    activity.handler.postDelayed(
                            new SaveFinishRunnable(this), 1500);
                } else {
                    activity.finish();
                }
            } else {
                // Goto share this image
                final Intent intent = new Intent(activity,
                        ShareActivity.class);
                // uri must be non-null here because toString is called on it; ShareActivity
                // receives it as a string extra.
                intent.putExtra("uri", uri.toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                // Zero transition animations together with FLAG_ACTIVITY_NO_ANIMATION make the
                // switch to ShareActivity instant.
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void onSavingException(Exception exception) {
        activity.dismissProgress();
    }
}
