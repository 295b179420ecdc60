/*
 * Confirm callback for leaving the collage activity: confirming prepares DialogHelper with the
 * application context and finishes the activity.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

class ExitConfirmListener
  implements DialogHelper.ConfirmCallback
{
  final CollageActivity activity;

  ExitConfirmListener(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onConfirm()
  {
    DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
    boolean barrageEnabled = this.activity.barrageEnabled;
    this.activity.finish();
  }
  
  @Override
  public void cancel() {}
}
