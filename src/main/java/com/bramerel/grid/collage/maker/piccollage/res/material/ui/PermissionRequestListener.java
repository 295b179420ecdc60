/*
 * Dialog button handler that asks the system for the stored permissions on behalf of the detail
 * activity and then closes the dialog.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final StickerMaterialDetail detail;
    final String[] permissions;
    final int requestCode;

    PermissionRequestListener(StickerMaterialDetail detail, String[] permissions, int requestCode) {
        this.detail = detail;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The outcome reaches the activity's onRequestPermissionsResult tagged with requestCode.
        ActivityCompat.requestPermissions(this.detail, this.permissions, this.requestCode);
        dialog.dismiss();
    }
}
