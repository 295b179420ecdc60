/*
 * Detail screen for one sticker or makeup group that shows the group's banner, its name and a grid
 * of numbered thumbnails. Its action button downloads the group, or applies it once it is
 * downloaded. The group comes from the intent, either serialized under "sticker" or found by
 * "sticker_id" in a sticker cache or a group manager, and the "from" extra picks which downloader
 * is built. Each apply or download first checks storage permissions: if all are granted it runs at
 * once; otherwise it requests them with the same code, and onRequestPermissionsResult repeats the
 * action on grant.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.activity.HomeActivity;
import com.bramerel.grid.collage.maker.piccollage.activity.PhotoSelectorActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker.MakeupManager;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker.StickerGroupManager;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.utils.AnalyticsEvents;
import com.bramerel.grid.collage.maker.piccollage.util.prefs.PrefsHelper;
import com.bramerel.grid.collage.maker.piccollage.view.widget.MaterialItemImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StickerMaterialDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * These values reappear as the literal case labels 6, 7 and 8 in applyOrDownload and
     * onRequestPermissionsResult, so a change here has to be matched in both switches.
     */
    public static int REQUEST_APPLY_STICKER = 6;
    public static int REQUEST_APPLY_MAKEUP = 7;
    public static int REQUEST_DOWNLOAD = 8;
    /**
     * Package-visible so the download callback classes can update the bar and the button directly.
     */
    ProgressBar progressBar;
    TextView actionButton;
    /**
     * Per source, only one of the two downloaders is created and the other stays null; the null
     * checks in bindStickerInfo and onClick use this to choose between sticker and makeup.
     */
    private StickerManager2 stickerDownloader;
    private MakeupManager makeupDownloader;
    StickerGroup stickerGroup;
    private String stickerId;
    /**
     * Taken from the for-result extra. When true, an apply returns 1640 or 1641 to the caller and
     * finishes instead of opening the photo selector.
     */
    private boolean resultRequested = false;
    /**
     * Defaults to "sticker" when the extra is missing or empty; "makeup" is the only other value
     * the download branch acts on.
     */
    private String fromSource;

    /**
     * Grid adapter with count cells, where cell i loads urlPrefix followed by i+1 and ".png"; for
     * example, position 0 loads prefix + "1.png" and position 4 loads prefix + "5.png".
     */
    class ThumbAdapter extends BaseAdapter {

        class ViewHolder {
            MaterialItemImageView image;
        }

        private int count;
        private String urlPrefix;

        public ThumbAdapter(int count, String urlPrefix) {
            this.count = count;
            this.urlPrefix = urlPrefix;
        }

        @Override public int getCount() {
            return count;
        }

        /**
         * No item objects or ids are kept; getView builds each cell from its position alone.
         */
        @Override public Object getItem(int position) {
            return null;
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled view carries its ViewHolder as its tag, so inflation and findViewById run
            // only for a new cell.
            if (null != convertView) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(getBaseContext(), 2131493186, null);
                holder = new ViewHolder();
                holder.image = (MaterialItemImageView) convertView.findViewById(2131297638);
                convertView.setTag(holder);
            }
            // The image is set on every call, recycled cells included, so a reused view shows this
            // position's image rather than the one it last showed.
            holder.image.setImageBitmapFromUrl(urlPrefix + (position + 1) + ".png");

            return convertView;
        }
    }

    /**
     * Binds the current stickerGroup to the views, builds the downloader for the source and wires
     * the action button. onCreate may call it twice: once for the serialized group and again for a
     * group found by id.
     */
    private void bindStickerInfo() {
        MaterialItemImageView preview = (MaterialItemImageView) findViewById(2131297020);
        preview.setImageBitmapFromUrl(stickerGroup.getBanner());
        ((TextView) findViewById(2131297753)).setText(stickerGroup.getName());

        ((GridView) findViewById(2131296731)).setAdapter(
                new ThumbAdapter(stickerGroup.getSticker_number(), stickerGroup.getThumbs()));

        actionButton = (TextView) findViewById(2131297738);
        actionButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(2131297266);

        // fromSource is never null here, because onCreate fills in the default before any call to
        // this method.
        if (fromSource.equals("sticker")) {
            stickerDownloader = new StickerManager2(this);
        } else {
            makeupDownloader = new MakeupManager(this);
        }

        // The download UI is reset first. The label then shows one string when the matching
        // downloader reports the group as downloaded and another string otherwise; the background
        // colour resource is the same in every branch.
        progressBar.setVisibility(View.GONE);
        actionButton.setBackgroundColor(getResources().getColor(2131099686));
        actionButton.setClickable(true);
        if (null != stickerDownloader && stickerDownloader.isGroupDownloaded(stickerGroup)) {
            actionButton.setText(getString(2131755391));
            actionButton.setBackgroundColor(getResources().getColor(2131099686));
        } else if (null != makeupDownloader && makeupDownloader.isDownloaded(stickerGroup)) {
            actionButton.setText(getString(2131755391));
            actionButton.setBackgroundColor(getResources().getColor(2131099686));
        } else {
            actionButton.setText(getString(2131755393));
            actionButton.setBackgroundColor(getResources().getColor(2131099686));
        }
    }

    /**
     * The storage permissions that the running version grants are needed before applying or
     * downloading.
     */
    String[] storagePermissions = HomeActivity.storagePermissions();

    /**
     * Reused list of permissions not yet granted; it is cleared at the start of every check and of
     * every permission result, so no entries carry over.
     */
    List<String> pendingPermissions = new ArrayList<>();

    /**
     * requestCode picks the action: 6 applies stickers, 7 applies makeup, 8 downloads. Missing
     * permissions are requested with that same code, so the permission callback can run the same
     * action later.
     */
    void applyOrDownload(int requestCode) {
        pendingPermissions.clear();
        for (int i = 0; i < storagePermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, storagePermissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(storagePermissions[i]);
            }
        }

        if (pendingPermissions.size() == 0) {
            switch (requestCode) {
                // stickerDownloader is non-null here, because onClick only picks code 6 after
                // checking it. The group name is saved as the last applied group, then the code
                // either returns 1640 or opens the photo selector with Mode 0.
                case 6: {
                    AnalyticsEvents.logStickerApply(this,
                            stickerDownloader.getEventTag() + "\u2014apply");
                    PrefsHelper.saveString(this, "sp_smd", "key_smd_apply",
                            stickerGroup.getName());
                    if (resultRequested) {
                        setResult(1640);
                        finish();
                    } else {
                        Intent intent = new Intent(this, PhotoSelectorActivity.class);
                        intent.putExtra("function_name", "sticker");
                        intent.putExtra("Mode", 0);
                        startActivity(intent);
                    }
                }
                break;
                // Like the sticker case, but it uses the makeup downloader's tag, result 1641 and
                // Mode 1; onClick only picks code 7 after checking that makeupDownloader is
                // non-null.
                case 7: {
                    AnalyticsEvents.logStickerApply(this,
                            makeupDownloader.getEventTag() + "\u2014apply");
                    PrefsHelper.saveString(this, "sp_smd", "key_smd_apply",
                            stickerGroup.getName());
                    if (resultRequested) {
                        setResult(1641);
                        finish();
                    } else {
                        Intent intent = new Intent(this, PhotoSelectorActivity.class);
                        intent.putExtra("function_name", "sticker");
                        intent.putExtra("Mode", 1);
                        startActivity(intent);
                    }
                }
                break;
                case 8: {

                    // The button is disabled and made transparent while the bar is visible; only
                    // the callback's error or completion makes it clickable again.
                    progressBar.setVisibility(View.VISIBLE);
                    actionButton.setClickable(false);
                    actionButton.setBackgroundColor(
                            getResources().getColor(android.R.color.transparent));
                    actionButton.setText(getString(2131755392));
                    // Only the values "sticker" and "makeup" start a download, each with its own
                    // downloader and callback class.
                    if (fromSource.equals("sticker")) {
                        AnalyticsEvents.logStickerApply(this,
                                stickerDownloader.getEventTag() + "\u2014free");
                        stickerDownloader.downloadGroup(this, stickerGroup,
                                new StickerDownloadCallback(this));
                    } else if (fromSource.equals("makeup")) {
                        AnalyticsEvents.logStickerApply(this,
                                makeupDownloader.getEventTag() + "\u2014free");
                        makeupDownloader.startDownload(this, stickerGroup,
                                new MakeupDownloadCallback(this));
                    }
                }
                break;
            }
        } else {
            // toArray with an empty array returns a new array sized to the missing permissions.
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]),
                    requestCode);
        }
    }

    @Override public void onClick(View v) {
        // Only the action button is handled, and its choice follows the same downloaded checks
        // that set its label in bindStickerInfo.
        switch (v.getId()) {
            case 2131297738:

                // A downloaded sticker group leads to apply-sticker and a downloaded makeup group
                // to apply-makeup; anything else, including a missing downloader, leads to
                // download.
                if (null != stickerDownloader && stickerDownloader.isGroupDownloaded(stickerGroup)) {
                    applyOrDownload(REQUEST_APPLY_STICKER);
                } else if (null != makeupDownloader && makeupDownloader.isDownloaded(stickerGroup)) {
                    applyOrDownload(REQUEST_APPLY_MAKEUP);
                } else {
                    applyOrDownload(REQUEST_DOWNLOAD);
                }

                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492935);
        // Read before any binding, because the apply branches use it to choose between returning a
        // result and opening the photo selector.
        resultRequested = getIntent().getBooleanExtra(MaterialLibraryActivity.FOR_RESULT_KEY,
                false);
        stickerGroup = (StickerGroup) getIntent().getSerializableExtra("sticker");
        stickerId = getIntent().getStringExtra("sticker_id");
        fromSource = getIntent().getStringExtra("from");
        // A missing or empty source is treated as "sticker".
        if (null == fromSource || fromSource.length() == 0) {
            fromSource = "sticker";
        }
        // The serialized group is bound first; a group found by id below replaces it and is bound
        // again.
        if (null != stickerGroup) {
            bindStickerInfo();
        }
        if (!TextUtils.isEmpty(stickerId)) {
            StickerGroup group = null;
            if (fromSource.equals("sticker")) {
                // If no group is found for the id, this is the only downloader created and
                // bindStickerInfo is not called from this branch.
                stickerDownloader = new StickerManager2(this);
                group = StickerGroupCache.getInstance().findGroupById(stickerId);
            } else {
                group = StickerGroupManager.getInstance().
                        getGroupById(stickerId);
            }
            // When the id matches no group and no serialized group was given, bindStickerInfo
            // never runs, so the action button gets no click listener.
            if (null != group) {
                stickerGroup = group;
                bindStickerInfo();
            }
        }
        // The back icon finishes the activity without setting a result.
        findViewById(2131297263).setOnClickListener(new CloseDetailClickListener(this));
    }

    @Override protected void onPause() {
        super.onPause();
        // The analytics session pause is paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        int permCount = permissions.length;
        // Rebuilds the still-denied list from the grant results, matching each result to its
        // permission by index.
        pendingPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permissions[i]);
            }
        }
        // These are the same actions as applyOrDownload for each code, except that downloads
        // report through DownloadProgressAdapter and ResourceDownloadAdapter instead of the
        // callback classes used there.
        if (pendingPermissions.size() == 0) {
            switch (requestCode) {
                case 6: {
                    AnalyticsEvents.logStickerApply(this,
                            stickerDownloader.getEventTag() + "\u2014apply");
                    PrefsHelper.saveString(this, "sp_smd", "key_smd_apply",
                            stickerGroup.getName());
                    if (resultRequested) {
                        setResult(1640);
                        finish();
                    } else {
                        Intent intent = new Intent(this, PhotoSelectorActivity.class);
                        intent.putExtra("function_name", "sticker");
                        intent.putExtra("Mode", 0);
                        startActivity(intent);
                    }
                }
                break;
                case 7: {
                    AnalyticsEvents.logStickerApply(this,
                            makeupDownloader.getEventTag() + "\u2014apply");
                    PrefsHelper.saveString(this, "sp_smd", "key_smd_apply",
                            stickerGroup.getName());
                    if (resultRequested) {
                        setResult(1641);
                        finish();
                    } else {
                        Intent intent = new Intent(this, PhotoSelectorActivity.class);
                        intent.putExtra("function_name", "sticker");
                        intent.putExtra("Mode", 1);
                        startActivity(intent);
                    }
                }
                break;
                case 8: {

                    progressBar.setVisibility(View.VISIBLE);
                    actionButton.setClickable(false);
                    actionButton.setBackgroundColor(
                            getResources().getColor(android.R.color.transparent));
                    actionButton.setText(getString(2131755392));
                    if (fromSource.equals("sticker")) {
                        AnalyticsEvents.logStickerApply(this,
                                stickerDownloader.getEventTag() + "\u2014free");
                        stickerDownloader.downloadGroup(this, stickerGroup,
                                new DownloadProgressAdapter(this));
                    } else if (fromSource.equals("makeup")) {
                        AnalyticsEvents.logStickerApply(this,
                                makeupDownloader.getEventTag() + "\u2014free");
                        makeupDownloader.startDownload(this, stickerGroup,
                                new ResourceDownloadAdapter(this));
                    }
                }
                break;
            }
        } else {
            // Any denial goes to the rationale dialog with only the denied permissions and the
            // original request code.
            showPermissionRationale(pendingPermissions.toArray(new String[0]), requestCode);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Only the first denied permission decides whether the dialog appears; when the system reports
     * that no rationale should be shown, nothing is displayed and the action does not run.
     */
    void showPermissionRationale(String[] permissions, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            // OK hands the permissions and the request code to PermissionRequestListener; Cancel
            // uses DismissDialogListener.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("Need your permission to use this feature")
                    .setPositiveButton("OK",
                            new PermissionRequestListener(this, permissions, requestCode))
                    .setNegativeButton("Cancel", new DismissDialogListener(this)).create();
            dialog.show();
        }
    }
}
