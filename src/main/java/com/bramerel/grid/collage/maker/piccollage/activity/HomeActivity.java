/*
 * Wires up the home screen. onCreate gives each entry button a listener holding a ready-built
 * intent, asks the sticker-group cache and the home feed to load, and checks photo access.
 * HomeGroupManager is reached through getInstance: the activity registers a FeedLoadedListener
 * before loading and clears it in onDestroy. showFeed rebuilds the feed sections from the
 * manager's groups, both when a load completes and on every resume, so before the first load ends
 * it shows whatever groups the manager holds at that moment.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.mag.MagMaterialLib;
import com.bramerel.grid.collage.maker.piccollage.collage.activity.CollagePhotoSelector;
import com.bramerel.grid.collage.maker.piccollage.home.HomeMaterial;
import com.bramerel.grid.collage.maker.piccollage.home.alt.HomeMaterialA;
import com.bramerel.grid.collage.maker.piccollage.rate.RatePrefs;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeItem;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.home.HomeGroupManager;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;
import com.rennemex.photochoose.PhotoChooseActivity;

/**
 * The hub: one entry for each editor, the store and the settings, and below them the sticker
 * feed from the material server. It asks for access to the photos behind a rationale dialog, and
 * is reached again with CLEAR_TOP from the editors.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Request code handed to PermissionClickListener along with the permission array.
     */
    static final int REQUEST_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Only the exact string "true" counts as a user entry; a missing extra or any other value
        // skips the record.
        if ("true".equals(getIntent().getStringExtra("is_from_startpage"))) {
            RatePrefs.recordUserEnter(this);
        }
        // Each intent is built once here and reused on every tap, so its extras are fixed for the
        // life of the activity.
        findViewById(R.id.home_set_icon).setOnClickListener(
                new OpenScreenClickListener(this, new Intent(this, MainSettingActivity.class)));
        findViewById(R.id.home_edit).setOnClickListener(new OpenScreenClickListener(this,
                new Intent(this, PhotoSelectorActivity.class).putExtra("Mode", 0)));
        // Same as the edit entry, plus the SETUPSYSTEMCAMERA extra.
        findViewById(R.id.home_camera).setOnClickListener(new OpenScreenClickListener(this,
                new Intent(this, PhotoSelectorActivity.class).putExtra("Mode", 0).putExtra("SETUPSYSTEMCAMERA", 17)));
        findViewById(R.id.home_grid).setOnClickListener(new OpenScreenClickListener(this,
                new Intent(this, CollagePhotoSelector.class).putExtra("action", "collage")));
        findViewById(R.id.home_free).setOnClickListener(new OpenScreenClickListener(this,
                new Intent(this, PhotoChooseActivity.class).putExtra("action", "freecollage")));
        findViewById(R.id.home_magazine).setOnClickListener(
                new OpenScreenClickListener(this, new Intent(this, MagMaterialLib.class)));
        findViewById(R.id.home_store).setOnClickListener(
                new OpenScreenClickListener(this, new Intent(this, MaterialLibraryActivity.class)));
        // the store's groups, so that the feed's badges, its details and the first store visit
        // find them
        StickerGroupCache.getInstance().loadStickers(getApplicationContext());
        // Registered before loadHome, so a completion that arrives early still finds the listener.
        HomeGroupManager.getInstance().setOnLoadedListener(new FeedLoadedListener(this));
        HomeGroupManager.getInstance().loadHome(getApplicationContext());
        requestStorageAccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // again on return, so that a group downloaded meanwhile shows its badge
        showFeed();
    }

    @Override
    protected void onDestroy() {
        // The manager is reached through getInstance and keeps the listener, which holds this
        // activity; dropping it here keeps a later load from calling showFeed on a destroyed
        // screen.
        HomeGroupManager.getInstance().setOnLoadedListener(null);
        super.onDestroy();
    }

    /**
     * One section per feed group: a banner-led section (HomeMaterialA) where the group asks for
     * display_type "banner", else a two-column grid (HomeMaterial).
     */
    void showFeed() {
        ViewGroup feed = (ViewGroup) findViewById(R.id.home_feed);
        // Earlier sections are removed first, because showFeed runs on every resume and on each
        // load completion; without this, sections would pile up.
        feed.removeAllViews();
        FeedItemClickListener itemListener = new FeedItemClickListener(this);
        for (HomeGroup group : HomeGroupManager.getInstance().getHomeGroups()) {
            // Each section's more action opens the store, with the group's name as the
            // sticker_name extra.
            View.OnClickListener moreListener = new OpenScreenClickListener(this,
                    new Intent(this, MaterialLibraryActivity.class).putExtra("sticker_name", group.getName()));
            // Any other display_type, null included, gets the grid section.
            if ("banner".equals(group.getDisplay_type())) {
                HomeMaterialA section = new HomeMaterialA(this);
                section.setDataSourceGroup(group);
                section.setListener(itemListener, moreListener);
                feed.addView(section);
            } else {
                HomeMaterial section = new HomeMaterial(this);
                section.setDataSourceGroup(group);
                section.setListener(itemListener, moreListener);
                feed.addView(section);
            }
        }
    }

    /** A feed item is a sticker group of the store: its detail page. */
    void openStickerGroup(HomeItem item) {
        Intent intent = new Intent(this, StickerMaterialDetail.class);
        // The item's getPreview value is what is sent as sticker_id, with from set to sticker.
        intent.putExtra("sticker_id", item.getPreview());
        intent.putExtra("from", "sticker");
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent, so later getIntent calls return it; is_from_startpage was read
        // only in onCreate.
        setIntent(intent);
    }

    public static String[] storagePermissions() {
        // From API 33, reading photos needs only READ_MEDIA_IMAGES; below that, both
        // external-storage permissions are requested together.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private void requestStorageAccess() {
        String[] permissions = storagePermissions();
        // One missing permission is enough to show the dialog, and the return stops after it, so
        // at most one dialog appears; with all granted, nothing is shown.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // The OK button's listener receives the whole array and REQUEST_STORAGE, not only
                // the missing permission.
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
