/*
 * Static dialog and build-variant helpers: showConfirmDialog builds an exit confirmation whose OK
 * and Cancel buttons route to the callback's onConfirm and cancel, and useAlternateBuild is a
 * global switch read by other screens.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.app.Activity;
import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.R;

public class DialogHelper {
    /**
     * ShareActivity reads this to choose the fitted preview and the QQ and Weibo targets over
     * Instagram and Facebook; it starts false.
     */
    public static boolean useAlternateBuild = false;

    public static void prepareContext(Context context) {
    }

    public static boolean isDomesticBuild(Context context){
        return false;
    }

    public static interface ConfirmCallback {
        void onConfirm();
        void cancel();
    }

    /**
     * Either button dismisses the dialog before its callback runs, and a null callback is allowed.
     */
    public static void showConfirmDialog(Activity context, ConfirmCallback callback) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.exit_ok);
        builder.setMessage(R.string.exit_content);
        builder.setPositiveButton(R.string.common_ok, new ConfirmClickListener(callback));
        builder.setNegativeButton(R.string.common_cancel, new CancelClickListener(callback));
        builder.create().show();
    }
}
