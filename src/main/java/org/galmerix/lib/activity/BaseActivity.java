package org.galmerix.lib.activity;

/**
 * Base of the share, magazine and free-collage screens. It adds dismissProgressDialog, which the
 * grid screens declare for themselves and so cannot live in BaseFragmentActivity.
 */
public class BaseActivity extends BaseFragmentActivity {

    public void dismissProgressDialog() {
        dismissProcessDialog();
    }
}
