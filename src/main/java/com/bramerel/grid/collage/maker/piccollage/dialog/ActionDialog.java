package com.bramerel.grid.collage.maker.piccollage.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * The editors' leave prompt. "Save" calls onCancel (the editors save), "Exit" calls onConfirm
 * (the editors close without saving). Once released or cancelled it is never shown again, so the
 * editors' show() in onDestroy does nothing after the user already chose.
 */
public class ActionDialog {

    public interface ActionListener {
        void onCancel();

        void onConfirm();
    }

    private Activity activity;
    private ActionListener listener;
    private AlertDialog dialog;
    private boolean closed;

    public ActionDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /** Shows the prompt unless it was closed or its activity is going away. */
    public void show() {
        // When the activity is finishing or destroyed, the prompt is not shown, since its window
        // may be gone.
        if (closed || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Built once and reused by later show() calls until release().
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.action_dialog_message)
                    .setNegativeButton(R.string.action_dialog_save, new ButtonListener(this, false))
                    .setPositiveButton(R.string.action_dialog_exit, new ButtonListener(this, true))
                    .create();
        }
        dialog.show();
    }

    /** Closes the prompt without telling the listener; later show() calls do nothing. */
    public void cancel() {
        closed = true;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /** As cancel, and drops the activity and the listener. */
    public void release() {
        // After this, show() returns at once, because both closed is set and the activity is null.
        cancel();
        dialog = null;
        activity = null;
        listener = null;
    }

    void onButton(boolean confirm) {
        // The listener is read once. After release() it is null and the tap is ignored.
        ActionListener l = listener;
        if (l == null) {
            return;
        }
        if (confirm) {
            l.onConfirm();
        } else {
            l.onCancel();
        }
    }

    /**
     * confirm is true for Exit (positive button) and false for Save (negative button).
     */
    static final class ButtonListener implements DialogInterface.OnClickListener {
        final ActionDialog owner;
        final boolean confirm;

        ButtonListener(ActionDialog owner, boolean confirm) {
            this.owner = owner;
            this.confirm = confirm;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is dismissed before the callback, so the listener may close the activity
            // without the dialog still showing.
            dialog.dismiss();
            owner.onButton(confirm);
        }
    }
}
