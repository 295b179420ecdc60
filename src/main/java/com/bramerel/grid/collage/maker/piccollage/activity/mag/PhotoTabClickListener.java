/*
 * Handles a tap on the photo tab: logs the event, appends "_photo" to the activity's save path,
 * then opens the photo picker panel.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class PhotoTabClickListener implements View.OnClickListener {
  final ThemeActivity activity;

  PhotoTabClickListener(ThemeActivity paramThemeActivity) {
    this.activity = paramThemeActivity;
  }

  @Override
  public void onClick(View paramView) {
    ThemeActivity.umengBottomEvent(activity, "photo");
    activity.setSavePath(activity.getSavePath() + "_photo");
    activity.showPhotoSelectPanel();
  }
}
