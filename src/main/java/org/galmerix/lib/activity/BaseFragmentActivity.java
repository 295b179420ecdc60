package org.galmerix.lib.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * Base of the editor and picker screens: a FragmentActivity that shows one "processing" dialog at
 * a time while a long job (loading photos, rendering, saving) runs.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected ProgressDialogFragment progressDialog;

    /**
     * Replaces any dialog still attached with a new one. Errors from fragment transactions (for
     * example after the state was saved) are swallowed.
     */
    public void showProcessDialog() {
        try {
            if (progressDialog != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(progressDialog);
                ft.commit();
                progressDialog = null;
            }
            progressDialog = new ProgressDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", getResources().getString(R.string.dlg_processing));
            progressDialog.setArguments(bundle);
            progressDialog.show(getSupportFragmentManager(), "process");
        } catch (Exception e) {
        }
    }

    /** Does nothing when no dialog is shown, so it can be called whenever a job ends. */
    public void dismissProcessDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(progressDialog);
                ft.commit();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    public void showProgress() {
        showProcessDialog();
    }

    public void dismissProgress() {
        dismissProcessDialog();
    }
}
