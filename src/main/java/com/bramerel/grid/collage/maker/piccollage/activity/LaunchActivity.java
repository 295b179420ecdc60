package com.bramerel.grid.collage.maker.piccollage.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * The splash screen: shows the app's name for a moment, then hands over to the home screen.
 */
public class LaunchActivity extends AppCompatActivity {
    /**
     * In milliseconds: one and a half seconds.
     */
    static final long SPLASH_DELAY = 1500;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // The handler was created on the main thread, so the start of the home screen runs there.
        handler.postDelayed(new StartHomeRunnable(this), SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending start, so a splash closed during the delay does not still open the
        // home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
