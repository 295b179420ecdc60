/*
 * Animation listener for the top bar's light line: the start posts a task that shows the line
 * after 500 ms, and the end hides it.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;
import android.view.animation.Animation;

class TopBarAnimationListener implements Animation.AnimationListener
{

    final TemplateTopBar topBar;

    public void onAnimationEnd(Animation anim)
    {
    	topBar.lightLine.setVisibility(View.INVISIBLE);
    }

    TopBarAnimationListener(TemplateTopBar topbar)
    {
        topBar = topbar;
        
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    	// If the animation lasts under 500 ms, the end hides the line first and this delayed task
    	// shows it afterwards.
    	topBar.handler.postDelayed(new HideDelayRunnable(this), 500);
    }
}
