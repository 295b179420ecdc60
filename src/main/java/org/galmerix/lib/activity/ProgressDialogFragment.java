package org.galmerix.lib.activity;

import com.rennemex.photochoose.LoadingFragment;

/** The progress dialog of BaseFragmentActivity: mode 0 is a stock ProgressDialog. */
public class ProgressDialogFragment extends LoadingFragment {

    public void setShowMode(int mode) {
        setMode(mode);
    }
}
