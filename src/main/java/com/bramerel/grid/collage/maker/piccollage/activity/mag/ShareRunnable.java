/*
 * Runs after a save finishes: dismisses the progress dialog, then opens the share screen with the
 * saved image's URI passed as a string extra. The transition runs without animation, since both
 * pending transition resources are 0.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Intent;
import android.net.Uri;

import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;

class ShareRunnable implements Runnable {
  final SaveResultCallback callback;

  final Uri uri;

  ShareRunnable(SaveResultCallback paramSaveResultCallback, Uri paramUri) {
    this.callback = paramSaveResultCallback;
    this.uri = paramUri;
  }

  @Override
  public void run() {
    this.callback.activity.dismissProgressDialog();
    Intent intent = new Intent(this.callback.activity, ShareActivity.class);
    intent.putExtra("uri", this.uri.toString());
    intent.addFlags(65536);
    this.callback.activity.startActivity(intent);
    this.callback.activity.overridePendingTransition(0, 0);
  }
}
