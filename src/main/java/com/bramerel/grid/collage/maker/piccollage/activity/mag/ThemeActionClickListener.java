/*
 * Handles the text action tap: opens the activity's text panel and marks the text tab as selected
 * in the bottom bar.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class ThemeActionClickListener implements View.OnClickListener {
  final ThemeActivity activity;

  ThemeActionClickListener(ThemeActivity paramThemeActivity) {
    this.activity = paramThemeActivity;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.showTextPanel();
    this.activity.selectBottomTab(this.activity.textTab);
  }
}
