/*
 * Dialog fragment that shows a loading indicator: mode 0 builds a platform ProgressDialog and any
 * other mode the custom LoadingDialog. Both use the optional "text" argument as their message, and
 * neither closes on an outside touch.
 */
package com.rennemex.photochoose;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class LoadingFragment extends DialogFragment {

    int mode = 0x00000000;

    /** Chooses the dialog onCreateDialog builds; call it before show. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;
        String text = null;
        // Without arguments the message stays null, which LoadingDialog handles by hiding its text
        // view.
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }

        if (mode == 0x00000000) {
            ProgressDialog pd = new ProgressDialog(getActivity());
            dialog = pd;
            pd.setMessage(text);
        } else {
            // Created as not cancelable with no cancel listener, so the back key does not close
            // it; only dismissal from code does.
            dialog = LoadingDialog.create(getContext(), text, false, null);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
