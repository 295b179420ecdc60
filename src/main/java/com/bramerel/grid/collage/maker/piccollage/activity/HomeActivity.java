package com.bramerel.grid.collage.maker.piccollage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.rate.RatePrefs;

/**
 * The hub: one entry for each editor, the store and the settings. It asks for access to the
 * photos behind a rationale dialog, and is reached again with CLEAR_TOP from the editors.
 */
public class HomeActivity extends AppCompatActivity {
    static final int REQUEST_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if ("true".equals(getIntent().getStringExtra("is_from_startpage"))) {
            RatePrefs.recordUserEnter(this);
        }
        findViewById(R.id.home_set_icon).setOnClickListener(
                new OpenScreenClickListener(this, new Intent(this, MainSettingActivity.class)));
        requestStorageAccess();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private void requestStorageAccess() {
        String[] permissions = storagePermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.permission_storage)
                        .setPositiveButton(R.string.common_ok, new PermissionClickListener(this, permissions, REQUEST_STORAGE))
                        .setNegativeButton(R.string.common_cancel, new DismissClickListener(this))
                        .show();
                return;
            }
        }
    }
}
