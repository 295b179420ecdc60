/*
 * Click handler for the theme tab. It logs the event, appends "_theme" to the save path, resets
 * the bottom panel and shows the shortcut panel. It then resizes the editor to fit between the top
 * bar area and that panel, slides the panel in and highlights the template tab.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.galmerix.lib.util.ScreenUtils;

class ThemeTabClickListener implements View.OnClickListener {
	ThemeTabClickListener(ThemeActivity activity) {
		_activity = activity;
	}

	final ThemeActivity _activity;

	@Override
	public void onClick(View view) {
		ThemeActivity.umengBottomEvent(_activity, "theme");
		// As with the other tabs, every click appends the suffix again.
		_activity.setSavePath(_activity.getSavePath() + "_" + "theme");
		_activity.resetBottomPanel();
		_activity.shortcutPanel.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _activity.editorLayout.getLayoutParams();
		// The bottom margin leaves room for the panel gap plus 150 dp, the same distance passed to
		// slideUpFadeIn below.
		layoutParams.bottomMargin = ScreenUtils.dip2px(_activity, _activity.panelGap + 150);
		layoutParams.topMargin = ScreenUtils.dip2px(_activity, 50.0f);
		// The height is whatever the two margins leave of the screen. For example, a 1920 px
		// screen with a 100 px top margin and a 300 px bottom margin gives 1520.
		layoutParams.height = ScreenUtils.getScreenHeight(_activity) - layoutParams.topMargin - layoutParams.bottomMargin;
		_activity.editorLayout.setLayoutParams(layoutParams);
		_activity.editorPanel.setVisibility(View.VISIBLE);
		_activity.defaultBar.setVisibility(View.GONE);
		AnimatorUtils.slideUpFadeIn((ViewGroup) _activity.shortcutPanel, ScreenUtils.dip2px(_activity, 150.0f), null);
		_activity.selectBottomTab(_activity.templateTab);
	}
}
