/*
 * A click starts the intent the home activity supplied at construction.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.view.View;

/**
 * A home entry: opens its screen on click.
 */
class OpenScreenClickListener implements View.OnClickListener {
    final HomeActivity host;
    /**
     * Built once and reused on every click, so each tap sends the same extras.
     */
    final Intent intent;

    OpenScreenClickListener(HomeActivity host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        this.host.startActivity(this.intent);
    }
}
