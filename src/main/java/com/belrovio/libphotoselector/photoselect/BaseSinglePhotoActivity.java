/*
 * A base screen for picking one photo: it fills a grid from a device album, optionally puts a
 * camera tile first, and passes the chosen photo to hooks that subclasses implement. onCreate sets
 * a fullscreen layout, fixes a 4x2 grid, sets up the ad when the network is reachable, and then
 * calls initViews. initViews wires the buttons and the ad banner and fills a PhotoGridFragment.
 * When the album has no items, loadMediaItems starts a media load, and showAlbum turns a loaded
 * group into the album list and, if a load is pending, into the grid. Photos from the camera, the
 * system gallery or the grid end in the abstract or overridable hooks at the bottom.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bramerel.grid.collage.maker.piccollage.R;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galmerix.lib.activity.BaseFragmentActivity;
import org.galmerix.lib.io.IntentImageHelper;
import org.galmerix.lib.media.BMMediaItemRes;
import org.galmerix.lib.preference.PreferenceHelper;
import org.galmerix.lib.service.AsyncMediaTask;
import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.service.ImageMediaGroup;
import org.galmerix.lib.service.ImageMediaService;
import org.galmerix.lib.service.MediaStoreLoader;
import org.galmerix.lib.service.ThumbnailLoader;
import org.galmerix.lib.view.AlbumListAdapter;

public abstract class BaseSinglePhotoActivity extends BaseFragmentActivity implements PhotoGridFragment.PhotoChooseListener {
    /**
     * Grid fragment, created and added the first time an album has items. Later fills release its
     * adapter, refill it and show it again, so it is never added twice.
     */
    PhotoGridFragment photoFragment = null;
    int selectedIndex = -1;
    /**
     * When false, showAlbum hides the album-picker container instead of changing its icon.
     */
    public boolean docSelectEnabled = false;
    ImageView cameraButton;
    ImageView galleryButton;
    ImageView docSelectButton;
    ViewAdPhotoAd adView;
    /**
     * Ad chosen by loadAdConfig from the stored JSON list. It stays null when no entry is parsed,
     * and null disables ads.
     */
    PhotoAdObject adObject;
    /**
     * Read by onKeyDown: when true, back slides the album list out instead of finishing the
     * activity.
     */
    public boolean listShown = false;
    /**
     * Set when initViews finds nothing and starts a load, so showAlbum fills the grid instead of
     * sliding in the album list.
     */
    public boolean pendingLoad = false;
    /**
     * Grid size handed to the fragment and the ad view. onCreate sets 4 columns and 2 rows before
     * either is built.
     */
    int columnCount = 3;
    int rowCount = 2;
    /**
     * loadAdConfig maps 1 to the banner, 2 to the small and 3 to the big ad layout. Every failure
     * resets it to 1, and initViews shows the banner container only for 1.
     */
    int adViewType = 1;
    private boolean adEnabled = false;
    /**
     * Album folder looked up by initViews. It falls back to Camera when the folder gives no media
     * group.
     */
    protected String albumName = "Camera";
    /**
     * When true, a camera tile is inserted at the front of a non-empty grid list, but not if one
     * is already there.
     */
    boolean showCameraItem  = false;

    public void setDocSelectEnabled(boolean isEnabled) {
        docSelectEnabled = isEnabled;
    }

    /**
     * Loads only while no album adapter exists, so calls after showAlbum has built one do nothing.
     * API level 10 and below uses AsyncMediaTask with MediaLoadCallback. Newer levels set up the
     * shared MediaStoreLoader with a new ImageMediaService and attach MediaLoadListener.
     */
    void loadMediaItems() {
        if (adapter == null) {
            if (Build.VERSION.SDK_INT <= 10) {
                ImageMediaService mediaService = new ImageMediaService();
                AsyncMediaTask loader = new AsyncMediaTask(getContext());
                loader.setMediaLoadListener(new MediaLoadCallback(this));
                loader.execute();
            } else {
                ImageMediaService mediaService;
                mediaService = new ImageMediaService();
                MediaStoreLoader.init(this, mediaService);
                MediaStoreLoader loader = MediaStoreLoader.getInstance();
                loader.setMediaLoadListener(new MediaLoadListener(this));
                loader.load();
            }

        }
    }

    /**
     * Slides the album list in with the appear animation. AppearAnimationListener is attached to
     * react to its events.
     */
    final void animateListIn() {
        Animation slide_up = AnimationUtils.loadAnimation(this,
                R.anim.bm_appear);
        photoList.startAnimation(slide_up);
        slide_up.setAnimationListener(new AppearAnimationListener(this));
    }

    /**
     * Returns early when the list is not bound, because onKeyDown can call this before initViews
     * binds it or after onDestroy clears it.
     */
    public void animateListOut() {
        if(photoList == null){
            return;
        }

        Animation slide_down = AnimationUtils.loadAnimation(this,
                R.anim.bm_disappear);
        photoList.startAnimation(slide_down);
        slide_down.setAnimationListener(new DisappearAnimationListener(this));
    }

    /**
     * Rebound on every initViews call and set to null in onDestroy.
     */
    protected ListView photoList;
    /**
     * Set only by showAlbum. While it is non-null, loadMediaItems does nothing.
     */
    AlbumListAdapter adapter;
    TextView titleView;
    private FrameLayout adBannerContainer;

    /**
     * Can run more than once: the old list's child views are removed before it is looked up again,
     * and an existing grid fragment is refilled rather than added again.
     */
    public void initViews() {
        // Thumbnail loading starts here and in onRestart, and stops in onStop and onDestroy.
        ThumbnailLoader.start();
        if (photoList != null) {
            photoList.removeAllViewsInLayout();
        }
        photoList = null;
        photoList = (ListView) findViewById(R.id.listView1);
        titleView = (TextView) findViewById(R.id.tx_title);

        adBannerContainer = (FrameLayout) findViewById(R.id.ad_banner);
        // The banner appears only for type 1 with ads enabled and an ad view built. Every other
        // path reports ad_failed. The container is hidden except when ads are enabled but no view
        // exists, where only the event fires.
        if (adViewType == 1) {
            if (adEnabled) {
                if (adView != null) {
                    onAdEvent("ad_showed");
                    adBannerContainer.setVisibility(View.VISIBLE);
                    // The ad view is added only to an empty container, so a repeat call does not
                    // attach it a second time.
                    if (adBannerContainer.getChildCount() <= 0) {
                        adBannerContainer.addView(adView);
                    }
                    adView.bindAd();
                    adBannerContainer.setOnClickListener(new AdBannerClickListener(this));
                } else {
                    onAdEvent("ad_failed");
                }
            } else {
                onAdEvent("ad_failed");
                adBannerContainer.removeAllViews();
                adBannerContainer.setVisibility(View.GONE);
            }
        } else {
            onAdEvent("ad_failed");
            adBannerContainer.removeAllViews();
            adBannerContainer.setVisibility(View.GONE);
        }


        cameraButton = (ImageView) findViewById(R.id.single_selector_camera);
        cameraButton.setOnClickListener(new CameraClickListener());
        galleryButton = (ImageView) findViewById(R.id.single_selector_gallery);
        galleryButton.setOnClickListener(new GalleryClickListener());

        findViewById(R.id.back_container).setOnClickListener(new SinglePickerBackClickListener(this));
        docSelectButton = (ImageView) findViewById(R.id.selectDoc);
        findViewById(R.id.selectDoc_container).setOnClickListener(new DocSelectClickListener(this));

        photoList.setOnItemClickListener(new ListItemClickListener(this));
        ImageMediaService mediaService = new ImageMediaService();
        // The folder is the external storage root plus albumName when albumName equals the app
        // name with its spaces removed. Otherwise it is DCIM plus albumName; for example, Camera
        // gives DCIM/Camera.
        ImageMediaGroup mediaGroup = mediaService.getMediaGroup(this, this.getString(R.string.app_name).replace(" ", "").equals(albumName) ? Environment.getExternalStorageDirectory().toString()
                + File.separator + this.albumName
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + this.albumName);
        // An unknown folder falls back to DCIM/Camera and leaves the title unchanged. Only an
        // album that is found puts its name in the title.
        if(mediaGroup == null){
            albumName = "Camera";
            mediaGroup = mediaService.getMediaGroup(
                    this,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                            + File.separator + albumName);
        }else{
            titleView.setText(albumName);
        }
        if (mediaGroup != null) {
            List<List<BMImageMediaItem>> mediaList = mediaGroup.getItemLists();
            // An empty album falls back to the whole Pictures folder. If that folder gives no media
            // group, the empty list is kept.
            if (mediaList.size() == 0) {
                ImageMediaGroup picturesGroup = mediaService.getMediaGroup(
                        this,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                );
                if (picturesGroup != null) {
                    mediaList = picturesGroup.getItemLists();
                }
            }
            // If there is still nothing to show, the first call starts a load. Once an album
            // adapter exists, the camera tile is added to its first item list instead.
            if (mediaList.size() == 0) {
                // load media data dynamically
                if (adapter == null) {
                    pendingLoad = true;
                    loadMediaItems();
                } else {
                    List<BMImageMediaItem> list = (List<BMImageMediaItem>) adapter.getItem(0);
                    if (showCameraItem && list.size() > 0) {
                        if (!list.get(0).isCameraItem()) {
                            BMImageMediaItem cameraItem = new BMImageMediaItem();
                            cameraItem.setCameraItem(true);
                            list.add(0, cameraItem);
                        }
                    }
                }
            } else {
                // Only the first item list of the group feeds the grid.
                List<BMImageMediaItem> list = mediaList.get(0);
                if (showCameraItem && list.size() > 0) {
                    if (!list.get(0).isCameraItem()) {
                        BMImageMediaItem cameraItem = new BMImageMediaItem();
                        cameraItem.setCameraItem(true);
                        list.add(0, cameraItem);
                    }
                }

                // The first time, a fragment is created, added to the container and given the
                // listener, the ad view and the photos. Later calls release its adapter, refill it
                // passing true and show it again.
                if (mediaList.size() != 0 && photoFragment == null) {
                    photoFragment = PhotoGridFragment.newInstance(columnCount, adViewType, rowCount);
                    photoFragment.setGridFlag(true);
                    photoFragment.setContext(this);
                    getSupportFragmentManager().beginTransaction().add(R.id.container, photoFragment).commitAllowingStateLoss();
                    photoFragment.setChooseListener(BaseSinglePhotoActivity.this);
                    // Only this creation path hands the ad view to the fragment. The path in
                    // showAlbum does not.
                    photoFragment.setAdView(adView);
                    photoFragment.setPhotos(list, false);
                } else if (mediaList.size() != 0 && photoFragment != null) {
                    photoFragment.releaseAdapter();
                    photoFragment.setContext(this);
                    photoFragment.setPhotos(list, true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(photoFragment);
                    transaction.commitAllowingStateLoss();
                } else if (list.size() > 0 && photoFragment == null) {
                    photoFragment = PhotoGridFragment.newInstance(columnCount, adViewType, rowCount);
                    photoFragment.setGridFlag(true);
                    photoFragment.setContext(this);
                    photoFragment.setChooseListener(BaseSinglePhotoActivity.this);
                    photoFragment.setPhotos(list, false);
                    getSupportFragmentManager().beginTransaction().add(R.id.container, photoFragment).commitAllowingStateLoss();
                } else if (list.size() > 0 && photoFragment != null) {
                    photoFragment.releaseAdapter();
                    photoFragment.setContext(this);
                    photoFragment.setPhotos(list, true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(photoFragment);
                    transaction.commitAllowingStateLoss();
                }
            }

        }
    }

    /**
     * Called by the camera button and by the grid's camera tile. onActivityResult treats request
     * code 2 as the camera result.
     */
    public abstract void takePhoto();


    /**
     * Opens the system image picker with request code 1. If it cannot be started, the exception
     * text goes to showError.
     */
    public void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            showError(e.toString());
        }
    }

    /**
     * Builds the ad view for adViewType, then takes the next ad from a JSON list stored in
     * preferences and rotates a saved index. For example, with three ads and a saved index of 2,
     * ad 2 is parsed, 0 is stored, and ad 0's images are downloaded ahead for the next call.
     * Missing or malformed JSON, or no parsed ad, disables ads and resets the type to banner.
     */
    public void loadAdConfig() {
        switch (adViewType){
            case 1:
                adView = new ViewAdPhotoAd(this, PhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
                break;
            case 3:
                adView = new ViewAdPhotoAd(this, PhotoGalleryAdapter.ViewType.BIG_AD_VIEW_TYPE);
                break;
            case 2:
                adView = new ViewAdPhotoAd(this, PhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE);
                break;
            default:
                adView = new ViewAdPhotoAd(this, PhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
                break;
        }
        String content = PreferenceHelper.get(this, "photo_ad_pref", "photo_ad_content_json");
        if (content != null) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONArray jsonArray = jsonObject.getJSONArray("ad_promote");
                if (jsonArray.length() > 0) {


                    int currentIndex = getSharedPreferences("photo_ad_pref", MODE_PRIVATE).getInt("photo_ad_current_show_index", 0);
                    // An index past the end leaves adObject null, but the modulo below still wraps
                    // it. For example, saved 5 with three ads stores 0.
                    if(currentIndex < jsonArray.length()){
                        adObject = JSON.parseObject(jsonArray.getString(currentIndex), PhotoAdObject.class);
                    }
                    // commit writes synchronously, so the read just below sees the new index.
                    getSharedPreferences("photo_ad_pref", MODE_PRIVATE)
                            .edit()
                            .putInt("photo_ad_current_show_index", (currentIndex + 1) % jsonArray.length())
                            .commit();

                    // pre-download the images of the ad shown next time
                    currentIndex = getSharedPreferences("photo_ad_pref", MODE_PRIVATE).getInt("photo_ad_current_show_index", 0);
                    if (currentIndex < jsonArray.length()) {

                        PhotoAdObject object = JSON.parseObject(jsonArray.getString(currentIndex), PhotoAdObject.class);
                        if (object != null) {
                            String imageUrl = object.getAdImageUrl();
                            if (imageUrl != null && !imageUrl.isEmpty()) {
                                // Backslashes are stripped from the URL before the image is
                                // downloaded under the ad's id.
                                AdManager.getInstance().downloadAdImage(this, imageUrl.replace("\\", ""), object.getAdId());
                            }

                            String imageBannerUrl = object.getBannerImageUrl();
                            if (imageBannerUrl != null && !imageBannerUrl.isEmpty()) {
                                AdManager.getInstance().downloadAdImage(this, imageBannerUrl.replace("\\", ""), object.getAdId());
                            }

                        }
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
            adEnabled = false;
            adViewType = 1;
            onAdFailed();
        }
        }else{
            adEnabled = false;
            adViewType = 1;
            onAdFailed();
        }
        // Covers the cases left open above: an empty list, an index past its end, or an entry that
        // parses to null.
        if(adObject == null){
            adEnabled = false;
            adViewType = 1;
            onAdFailed();
        }

        // Runs on every path, so the ad view is configured even when adObject is null.
        adView.setPhotoColumn(columnCount, rowCount);
        adView.setPhotoAdContent(adObject);
    }

    /**
     * Affects only the fragments and ad views built after the call. onCreate calls it after
     * onPreInit.
     */
    public void setColumnCount(int pColCount) {
        this.columnCount = pColCount;
    }

    public void setRowCount(int pRowCount) {
        this.rowCount = pRowCount;
    }

    /**
     * Handles request code 1 from openGallery and code 2 from the camera flow. Results other than
     * RESULT_OK and any other codes are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode != 1) {
                if (requestCode == 2) {
                    // The camera result is read from the fixed .tmpb/capture.jpg file under
                    // external storage, not from the returned intent.
                    Uri capturedUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath()
                            + "/.tmpb/capture.jpg"));
                    if (capturedUri != null) {
                        onPhotoCaptured(capturedUri);
                    } else if (data.getExtras() != null) {
                        onPhotoCaptured(IntentImageHelper.getImageUri(data));
                    } else {
                        showToastMessage(getResources().getString(R.string.pic_not_exist));
                    }
                }
            } else {
                // Uses the data URI of the result, or the URI that IntentImageHelper finds in the
                // extras when there is no data URI. showError runs when neither gives one.
                Uri selectedUri = data.getData();
                if (selectedUri == null && data.getExtras() != null) {
                    selectedUri = IntentImageHelper.getImageUri(data);
                }
                if (selectedUri == null) {
                    showError(getResources().getString(R.string.take_pic_fail));
                } else {
                    onPhotoPicked(selectedUri);
                }
            }
        }
    }

    /**
     * The order matters. The layout must be set before initViews looks up views, and loadAdConfig
     * must run before initViews so the banner and grid receive the ad view. Because onPreInit runs
     * before the 4x2 grid size is set, a column or row count set there is overwritten.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_photo_selector);
        this.onPreInit();
        setColumnCount(4);
        setRowCount(2);
        AdManager.getInstance();
        if (AdManager.isNetworkAvailable(getApplicationContext())) {
            adEnabled = true;
            loadAdConfig();
            // ad_request fires only after the ad setup has been attempted, and only when the
            // network is reachable.
            onAdEvent("ad_request");
        } else {
            adEnabled = false;
            adViewType = 1;
            // Offline starts go straight to the banner type with ads off, so initViews hides the
            // banner container.
            onAdFailed();
        }
        initViews();
    }

    /**
     * Stops thumbnail loading, refreshes and drops the fragment, clears the list's child views and
     * disposes of the album adapter before the base class tears down.
     */
    protected void onDestroy() {
        ThumbnailLoader.stop();

        if(photoFragment!=null){
            photoFragment.refreshAdapter();
            photoFragment = null;
        }

        if (photoList != null) {
            photoList.removeAllViewsInLayout();
        }
        photoList = null;
        if (adapter != null) adapter.dispose();
        adapter = null;
        super.onDestroy();
    }

    /**
     * Back closes the album list when it is shown and otherwise finishes the activity, and the key
     * is consumed either way. Other keys go to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listShown) {
                animateListOut();
                listShown = false;
            } else {
                finish();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Adds no items. Returning true still lets the options menu be displayed.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Dismisses any progress dialog before the activity leaves the foreground.
     */
    protected void onPause() {
        dismissProcessDialog();
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onStart() {
        super.onStart();
    }

    /**
     * Thumbnail loading is stopped in onStop, so it is restarted here when the activity comes
     * back.
     */
    protected void onRestart() {
        super.onRestart();
        ThumbnailLoader.start();
    }

    protected void onStop() {
        ThumbnailLoader.stop();
        super.onStop();
    }

    /**
     * Builds the album list from a loaded group. For a load that initViews left pending, it fills
     * the grid from the first item list without showing the album list. Otherwise it shows the
     * list and container, changes the title and slides the list in. A null group only dismisses
     * the dialog and shows a toast.
     */
    void showAlbum(ImageMediaGroup mediaGroup) {
        if (mediaGroup != null) {
            dismissProcessDialog();
            List<List<BMImageMediaItem>> mlist = mediaGroup.getItemLists();
            int itemcount = mlist.size();
            // The adapter is assigned before the view check, so even when the views are gone,
            // loadMediaItems does not load again.
            adapter = new AlbumListAdapter(this);
            if (photoList == null) {
                return;
            }
            adapter.setListView(photoList);
            adapter.setData(mediaGroup, mlist);
            photoList.setAdapter(adapter);
            if (pendingLoad) {
                pendingLoad = false;
                // An empty group stops here and leaves the grid as it was.
                if (adapter.getCount() <= 0) return;
                List<BMImageMediaItem> list = (List<BMImageMediaItem>) adapter.getItem(0);
                if (showCameraItem && list.size() > 0) {
                    if (!list.get(0).isCameraItem()) {
                        BMImageMediaItem cameraItem = new BMImageMediaItem();
                        cameraItem.setCameraItem(true);
                        list.add(0, cameraItem);
                    }
                }
                if (list.size() > 0 && photoFragment == null) {
                    photoFragment = PhotoGridFragment.newInstance(columnCount, adViewType, rowCount);
                    photoFragment.setGridFlag(true);
                    photoFragment.setContext(this);
                    photoFragment.setChooseListener(BaseSinglePhotoActivity.this);
                    photoFragment.setPhotos(list, false);
                    getSupportFragmentManager().beginTransaction().add(R.id.container, photoFragment).commitAllowingStateLoss();
                } else if (list.size() > 0 && photoFragment != null) {
                    photoFragment.releaseAdapter();
                    photoFragment.setContext(this);
                    photoFragment.setPhotos(list, true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(photoFragment);
                    transaction.commitAllowingStateLoss();
                }
            } else {
                photoList.setVisibility(View.VISIBLE);
                findViewById(R.id.container).setVisibility(View.VISIBLE);
                titleView.setText(getResources().getString(R.string.select_pic_doc));
                // With doc selection on, only the button icon changes. Otherwise its container is
                // hidden but still keeps its layout space.
                if (docSelectEnabled) {
                    docSelectButton.setImageResource(R.drawable.ps_ic_select_dir_hide);
                } else {
                    findViewById(R.id.selectDoc_container).setVisibility(View.INVISIBLE);
                }
                animateListIn();
            }
        } else {
            dismissProcessDialog();
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hook called last in onPhotoChosen for a real photo; empty by default.
     */
    public void onPhotoItemSelected(BMImageMediaItem imageMediaItem) {

    }

    /**
     * The camera tile starts takePhoto. Any other item becomes a file URI from its path and is
     * passed in order to onPhotoPrepared, to onAdLoaded together with the item's blur URI, and
     * then to onPhotoItemSelected.
     */
    @Override
    public void onPhotoChosen(BMImageMediaItem pMediaItem, View pView) {
        if (pMediaItem.isCameraItem()) {
            takePhoto();
        } else {
            Uri originalUri = Uri.fromFile(new File(pMediaItem.getPath()));
            onPhotoPrepared(originalUri);

            Uri originalBlurUri = pMediaItem.getBlurUri();
            onAdLoaded(originalUri, originalBlurUri);
            onPhotoItemSelected(pMediaItem);
        }
    }


    private class CameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            takePhoto();
        }
    }

    private class GalleryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openGallery();
        }
    }

    public void onPreLoad() {
    }

    /**
     * Subclass hook run in onCreate after the layout is set and before ads and views are set up.
     * Fields read later, such as albumName or showCameraItem, can be set here.
     */
    public void onPreInit() {
    }

    public abstract void showToastMessage(String s);

    public abstract void onPhotoCaptured(Uri capturedUri);

    public abstract void onPhotoPicked(Uri selectedUri);

    public abstract void showError(String message);

    public void onPhotoPrepared(Uri originalUri) {}

    /**
     * Called whenever ads get disabled: when onCreate finds no network, and on each failed path of
     * loadAdConfig.
     */
    public void onAdFailed() {}

    public void onAdLoaded(Uri originalUri, Uri originalBlurUri) {}

    /**
     * Receives the events ad_request, ad_showed and ad_failed; empty by default.
     */
    public void onAdEvent(String pName) {}

    /**
     * Gives the loaders a Context taken from the activity itself.
     */
    public Context getContext() {
        return this;
    }

}
