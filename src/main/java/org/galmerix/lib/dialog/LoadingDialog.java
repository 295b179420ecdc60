package org.galmerix.lib.dialog;

import com.rennemex.photochoose.LoadingFragment;

/** The grid screen's progress dialog: mode 0 is a stock ProgressDialog. */
public class LoadingDialog extends LoadingFragment {

    /**
     * Only renames setMode. The mode values mean whatever LoadingFragment defines.
     */
    public void setStyleMode(int mode) {
        setMode(mode);
    }
}
