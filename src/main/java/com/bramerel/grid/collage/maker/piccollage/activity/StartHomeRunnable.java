/*
 * Runnable that opens the home activity with an extra marking the start page as its source. It
 * then finishes the launch activity and overrides the transition animations.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;

class StartHomeRunnable implements Runnable {
    final LaunchActivity host;

    StartHomeRunnable(LaunchActivity launchActivity) {
        this.host = launchActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.host, HomeActivity.class);
        intent.putExtra("is_from_startpage", "true");
        this.host.startActivity(intent);
        this.host.finish();
        // overridePendingTransition has to come right after startActivity and finish to replace
        // the animations of that switch.
        this.host.overridePendingTransition(2130771984, 2130771985);
    }
}
