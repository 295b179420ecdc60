/*
 * Dialog button listener that asks the system for the stored permissions on behalf of the home
 * activity, then dismisses the dialog. The result reaches the home activity under the stored
 * request code.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionClickListener implements DialogInterface.OnClickListener {
	final HomeActivity host;
	final String[] permissions;
	final int requestCode;

	PermissionClickListener(HomeActivity homeActivity, String[] permissions, int requestCode) {
		this.host = homeActivity;
		this.permissions = permissions;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The same request is made whichever dialog button fired this listener, since the which
		// argument is ignored.
		ActivityCompat.requestPermissions(this.host, this.permissions, this.requestCode);
		dialog.dismiss();
	}
}
