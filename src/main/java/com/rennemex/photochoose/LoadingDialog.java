/*
 * Builds a centered, lightly dimmed dialog from a layout holding an optional message and a spinner
 * image, and starts the spinner's frame animation when window focus changes.
 */
package com.rennemex.photochoose;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.rennemex.callback.Releasable;

public class LoadingDialog extends Dialog implements Releasable {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LoadingDialog create(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.LoadingDialog);
        dialog.setTitle("");
        dialog.setContentView(R.layout.sq);
        // A null or empty message hides the text view with GONE, so it takes up no space in the
        // layout.
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.kg).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.kg);
            txt.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dim of 0.2 keeps the screen behind the dialog mostly visible.
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, gained or lost; the spinner image's background must be an
        // AnimationDrawable, or the cast throws.
        ImageView imageView = (ImageView) findViewById(R.id.jg);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();

    }
}
