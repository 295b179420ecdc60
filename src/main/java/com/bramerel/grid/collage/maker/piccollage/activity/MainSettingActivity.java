/*
 * Sets up the settings screen's three buttons; the share button reaches performSettingsAction
 * through SettingsActionClickListener.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.market.MarketUtils;

/**
 * Settings: back, share the app with friends, and rate it.
 */
public class MainSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_setting);
        findViewById(R.id.setting_back_icon).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.setting_share).setOnClickListener(new SettingsActionClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
    }

    /**
     * Shares the app's store page through the chooser.
     */
    void performSettingsAction() {
        // Sent as plain text, so any app that accepts text can receive it; the text is the data
        // string of the store intent for this package.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MarketUtils.getPlayStoreIntent(getPackageName()).getDataString());
        // The chooser, titled with the setting_share string, lets the user pick the target app
        // each time.
        startActivity(Intent.createChooser(intent, getString(R.string.setting_share)));
    }
}
