/*
 * Runs photo picking: it loads device media into an album list, opens a tapped album in a
 * PhotoGridFragment, and adds tapped photos to a BMPhotoChooseBarView. A label shows the chosen
 * count against maxCount. onCreate uses connectivity to decide whether to build the banner ad,
 * loads media, wires the listeners, and calls updateAdView last. The back key toggles between the
 * album list and the grid. Ad content comes from a JSON string in preferences, and loadAd shows
 * one entry per call in rotation and prefetches the next entry's images.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galmerix.lib.activity.BaseFragmentActivity;
import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.service.MediaPhotoList;
import org.galmerix.lib.service.MediaDataSource;
import org.galmerix.lib.service.MediaLoadTask;
import org.galmerix.lib.service.MediaLoader;
import org.galmerix.lib.service.ServiceTracker;
import org.galmerix.lib.util.PreferenceHelper;
import org.galmerix.lib.view.AlbumListAdapter;
import org.galmerix.lib.view.BMPhotoChooseBarView;

public class PhotoSelectActivity extends BaseFragmentActivity implements
        PhotoGridFragment.PhotoChooseListener,
        BMPhotoChooseBarView.OnChooseClickListener {
    //xml widgets
    ListView photoListView;
    /**
     * Created in showAlbums; AlbumItemClickListener reads album lists and names from it.
     */
    AlbumListAdapter albumAdapter;
    //photo chose bar bottom
    BMPhotoChooseBarView chooseBar;

    TextView countView;
    /**
     * Formatted with two integers, the chosen count and then the maximum.
     */
    String selectedFormat;
    Button okButton;//ok selection button

    //photo fragment
    PhotoGridFragment photoFragment;
    //title string
    TextView titleView;
    //button for back to before
    View backContainer;

    //maximum photo selection
    int maxCount = 9;
    int mode = 1;
    /**
     * Value 1 selects the banner path in updateAdView; any other value hides the banner, and each
     * ad failure resets it to 1.
     */
    int adMode = 1;
    /**
     * onCreate overrides this to 4 before any grid fragment is built.
     */
    int columnCount = 3;//默认显示3列

    int spacingPix = 2;

    /**
     * The ad entry chosen by loadAd; null means there is no ad to show.
     */
    PhotoAdObject adObject;

    private FrameLayout adBannerContainer;
    ViewAdPhotoAd adView;

    /**
     * Set true before loadAd only when the network check passes; each failure in loadAd sets it
     * back to false.
     */
    private boolean adLoaded = false;//广告是否加载成功

    public void initViews() {
    }
    public Context getHostContext(){
        return this;
    }
    /**
     * 广告按照指定的选项来加载
     */
    private void updateAdView() {
        // The banner shows only when adMode is 1, adLoaded is true and adView exists. If adView is
        // null, only the failure is logged and the container stays as it is. In every other case
        // the container is emptied and hidden.
        if (adMode == 1) {
            if (adLoaded) {
                if (adView != null) {
                    logAdEvent("ad_showed");
                    adBannerContainer.setVisibility(View.VISIBLE);
                    // The view is added only once, so repeated calls do not attach it to the
                    // container a second time.
                    if (adBannerContainer.getChildCount() <= 0) {
                        adBannerContainer.addView(adView);
                    }
                    adView.bindAd();
                    adBannerContainer.setOnClickListener(new PhotoSelectAdBannerClickListener(this));
                } else {
                    logAdEvent("ad_failed");
                }
            } else {
                logAdEvent("ad_failed");
                adBannerContainer.removeAllViews();
                adBannerContainer.setVisibility(View.GONE);
            }
        } else {
            logAdEvent("ad_failed");
            adBannerContainer.removeAllViews();
            adBannerContainer.setVisibility(View.GONE);
        }
    }
    public void logAdEvent(String eventType){

    }
    /**
     * 关闭当前的activity，退出处理
     */
    public void closeActivity() {
        finish();
    }

    /**
     * 设置照片展示框的列数
     *
     * @param columnCount
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setSpacingPix(int spacingPix) {
        this.spacingPix = spacingPix;
    }

    //change selected number text
    public void setMaxCount(int maxCount) {
        // Needs selectedFormat, countView and chooseBar, which onCreate sets, so call it only
        // after onCreate.
        String text = String.format(selectedFormat, 0, maxCount);
        countView.setText(text);
        chooseBar.setMax(maxCount);
        this.maxCount = maxCount;
    }

    //get activity life cycle
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //hide system notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //set content view
        setContentView(R.layout.activity_multi_photo_selector);

        initViews();

        // Set before any album is opened, so AlbumItemClickListener builds the grid with 4 columns
        // and spacing 2.
        setColumnCount(4);
        setSpacingPix(2);
        AdManager adManager = AdManager.getInstance();
        // isNetworkAvailable also returns true when its own check throws, so ad loading goes ahead
        // in that case.
        if (AdManager.isNetworkAvailable(this)) {//如果网络可用
            adLoaded = true;
            loadAd();//加载广告
            logAdEvent("ad_request");
        } else {//不加载任何广告
            adLoaded = false;
            adMode = 1;
            hideAd();
        }

        ServiceTracker.start();

        // The container is found only here, after loadAd has run; hideAd in the branches above
        // does not touch it.
        adBannerContainer = (FrameLayout) this.findViewById(R.id.ad_banner);
        adBannerContainer.setVisibility(View.VISIBLE);

        //photo list view
        photoListView = (ListView) this.findViewById(R.id.listView1);
        //ok button
        okButton = (Button) this.findViewById(R.id.btOK);
        //photo count text
        selectedFormat = this.getResources().getString(R.string.photo_selected);
        countView = (TextView) this.findViewById(R.id.tx_middle);
        //set max number
        String text = String.format(selectedFormat, 0, maxCount);
        countView.setText(text);
        //ok buttin click
        okButton.setOnClickListener(new BackClickListener(this));
        //get all photos
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            MediaDataSource dataSrc = new MediaDataSource();
            MediaLoadTask task = new MediaLoadTask(this.getHostContext());
            task.setOnLoadListener(new DataLoadListener(this));
            task.execute();
        } else {
            MediaLoader.init(this, new MediaDataSource());
            MediaLoader fs = MediaLoader.getInstance();
            fs.setOnLoadListener(new ShowPhotosListener(this));
            fs.load();
        }

        //title view
        titleView = (TextView) this.findViewById(R.id.tx_title);
        //back button
        backContainer = this.findViewById(R.id.back_container);
        backContainer.setOnClickListener(new AlbumClickListener(this));

        //photo choose bar
        chooseBar = (BMPhotoChooseBarView) this.findViewById(R.id.photoChooseBarView1);
        chooseBar.setOnChooseClickListener(this);
        photoListView.setOnItemClickListener(new AlbumItemClickListener(this));

        // Runs after adBannerContainer is assigned, because every branch of updateAdView uses it.
        updateAdView();
    }

    //destroy this activity
    protected void onDestroy() {
        ServiceTracker.stop();
        if (photoFragment != null) {
            // Pauses the grid adapter before the fragment reference is dropped.
            photoFragment.refreshAdapter();
            photoFragment = null;
        }
        if (albumAdapter != null) {
            albumAdapter.dispose();
            albumAdapter = null;
        }
        if (chooseBar != null) {
            chooseBar.release();
        }
        chooseBar = null;
        super.onDestroy();
    }

    //get events from keeper
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the album list closes the screen; back on a visible grid hides the grid and
            // shows the list again.
            if (photoListView.getVisibility() == View.VISIBLE) {
                this.closeActivity();
            } else if (!photoFragment.isHidden()) {
                titleView.setText(this.getResources().getString(R.string.lib_album));
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                // Images are recycled before hiding; the next album tap refills the grid through
                // setPhotos.
                photoFragment.releaseAdapter();
                photoFragment.setContext(this);
                transaction.hide(photoFragment);
                transaction.commitAllowingStateLoss();
                photoListView.setVisibility(View.VISIBLE);
            }
            // Each back press is consumed here, so super never sees the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //life cycle override
    protected void onStart() {
        // The start calls in onCreate and onStart are matched by stop calls in onStop and
        // onDestroy.
        ServiceTracker.start();
        super.onStart();
    }

    protected void onStop() {
        ServiceTracker.stop();
        super.onStop();
    }

    //create menu
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    //load ad
    public void loadAd() {
        // Both branches build the same banner view type, so adMode does not change the view here.
        if (adMode != 1) {
            adView = new ViewAdPhotoAd(PhotoSelectActivity.this, PhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
        } else {
            adView = new ViewAdPhotoAd(PhotoSelectActivity.this, PhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE);
        }

        String adContentResult = PreferenceHelper.getString(PhotoSelectActivity.this, "photo_ad_pref", "photo_ad_content_json");
        if (adContentResult != null) {
            JSONObject result = null;
            try {
                result = new JSONObject(adContentResult);

                JSONArray adArray = result.getJSONArray("ad_promote");
                if (adArray.length() > 0) {
                    // The index persists between calls; with 3 ads and stored index 2, entry 2 is
                    // shown, (2+1)%3 = 0 is stored, and entry 0 is prefetched.
                    int currentIndex = getSharedPreferences("photo_ad_pref", Context.MODE_PRIVATE).getInt("photo_ad_current_show_index", 0);
                    // An index beyond the array, for example after the list shrank, shows no ad
                    // this time, but the index still advances modulo the length.
                    if (currentIndex < adArray.length()) {
                        adObject = JSON.parseObject(adArray.getString(currentIndex), PhotoAdObject.class);
                    }

                    // commit writes before it returns, so the read just below sees the new index,
                    // which the modulo keeps below the array length.
                    getSharedPreferences("photo_ad_pref", Context.MODE_PRIVATE).edit().putInt("photo_ad_current_show_index", (currentIndex + 1) % adArray.length()).commit();

                    int nextIndex = getSharedPreferences("photo_ad_pref", Context.MODE_PRIVATE).getInt("photo_ad_current_show_index", 0);
                    if (nextIndex < adArray.length()) {//preload the images of the next ad
                        PhotoAdObject nextObject = JSON.parseObject(adArray.getString(nextIndex), PhotoAdObject.class);
                        if (nextObject != null) {
                            String adImageUrl = nextObject.getAdImageUrl();
                            if (adImageUrl != null && !adImageUrl.isEmpty()) {
                                // Backslashes are stripped, so an escaped "\/" becomes "/" before
                                // the download, and the file is named with the next ad's id.
                                AdManager.getInstance().downloadAdImage(PhotoSelectActivity.this, adImageUrl.replace("\\", ""), nextObject.getAdId());
                            }
                            String adBannerUrl = nextObject.getBannerImageUrl();
                            if (adBannerUrl != null && !adBannerUrl.isEmpty()) {
                                AdManager.getInstance().downloadAdImage(PhotoSelectActivity.this, adBannerUrl.replace("\\", ""), nextObject.getAdId());
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing ad_promote array switches ads off.
                e.printStackTrace();
                adLoaded = false;
                adMode = 1;
                hideAd();
            }
        } else {
            adLoaded = false;
            adMode = 1;
            hideAd();
        }

        // Catches every case that left no ad object, including an empty array and an out-of-range
        // index.
        if (adObject == null) {
            adLoaded = false;
            adMode = 1;
            hideAd();
        }
        // adView is always created at the top, so these calls run even without an ad and pass null
        // content.
        adView.setPhotoColumn(columnCount, spacingPix);

        adView.setPhotoAdContent(adObject);
    }
    public void hideAd(){

    }
    //display album list
    void showAlbums(MediaPhotoList albums) {
        // A null albums object shows a toast; a non-null one must return a non-null list from
        // getItemLists.
        if (albums != null) {
            List<List<BMImageMediaItem>> data = albums.getItemLists();
            Log.v("lb", String.valueOf(data.size()));
            albumAdapter = new AlbumListAdapter(this);
            if (photoListView != null) {
                albumAdapter.setListView(photoListView);
            }
            albumAdapter.setData(albums, data);
            photoListView.setAdapter(albumAdapter);
        } else {
            //show message that no picture
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onChooseDone(List<Uri> srcList, List<BMImageMediaItem> choices) {

    }

    //on photo chosen event
    @Override
    public void onPhotoChosen(BMImageMediaItem iim, View view) {
        // Reached through GalleryItemListener when a grid photo is tapped; the label is refreshed
        // from the bar's count after the add.
        chooseBar.addItem(iim);
        String text = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
        countView.setText(text);
    }

    //on choose bar item changed
    @Override
    public void onChooseItemChanged(BMImageMediaItem iim) {
        // Keeps the label in step when the bar's contents change outside onPhotoChosen.
        String text = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
        countView.setText(text);
    }
}
