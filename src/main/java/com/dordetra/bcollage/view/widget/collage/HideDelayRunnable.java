/*
 * Task posted by TopBarAnimationListener; when it runs, it makes the light line of that listener's
 * top bar visible.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;

class HideDelayRunnable implements Runnable {
	final TopBarAnimationListener animationListener;

    HideDelayRunnable(TopBarAnimationListener topbaranimationlistener)
    {
        animationListener = topbaranimationlistener;
    }

    public void run()
    {
    	animationListener.topBar.lightLine.setVisibility(View.VISIBLE);

    }
}
