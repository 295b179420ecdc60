/*
 * Handles the exit prompt on the collage activity: cancelling saves and exits, while confirming
 * cancels the pending loader and finishes, after a 1500 ms delay with the filter bar shown when
 * barrage is enabled.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;
import com.bramerel.grid.collage.maker.piccollage.dialog.ActionDialog;

class ExitPromptListener
  implements ActionDialog.ActionListener
{
  final CollageActivity activity;

  ExitPromptListener(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel()
  {
    // Both flags are set before saveAndExit, so the save path in ImageSaveCallback sees
    // snapEnabled as true.
    this.activity.stickerEnabled = true;
    this.activity.snapEnabled = true;
    this.activity.saveAndExit();
  }
  
  @Override
  public void onConfirm()
  {
    DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
    // Cancelled on both branches, before the immediate finish and before the delayed finish is
    // scheduled.
    this.activity.pendingLoader.cancel();
    if (this.activity.barrageEnabled)
    {
      this.activity.showFilterBar();
      this.activity.uiHandler2.postDelayed(new DelayedFinishTask(this), 1500L);
    }
    else
    {
      this.activity.finish();
    }
  }
}
