/*
 * Full-screen effect detail page that shows a background bitmap loaded from the app's assets. It
 * then animates a progress bar through ProgressTimerTask, which a java.util.Timer runs every 20
 * ms.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.bramerel.grid.collage.maker.piccollage.view.widget.ArcImageView;

import org.galmerix.lib.bitmap.AssetBitmapUtil;

import java.util.Timer;

public class EffectMaterialDetailActivity extends AppCompatActivity {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the framework rejects
        // the request once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492911);

        ArcImageView mIvBg = (ArcImageView) findViewById(2131297667);
        mIvBg.setDisplayBitmap(AssetBitmapUtil.loadBitmap(getResources(), "hometop/main_btn_effect_bg.png"));

        ProgressBar progressBar = (ProgressBar) findViewById(2131297266);
        Timer timer = new Timer();
        // The first run comes after 20 ms and runs repeat every 20 ms on the timer's own thread,
        // until the task cancels itself near 100.
        timer.schedule(new ProgressTimerTask(this, progressBar), 20, 20);
    }
}
