/*
 * An ad view that renders as a banner, a small square or a big cell, chosen at construction by a
 * PhotoGalleryAdapter.ViewType that picks its layout. The caller supplies the ad through
 * setPhotoAdContent and the grid size through setPhotoColumn, then calls bindAd. bindAd sets which
 * parts are visible for each kind, fills them from cached image files and Glide, and posts a stats
 * event. onAdClick posts another stats event and opens the ad target. Decoded bitmaps are kept in
 * fields so recycleBitmaps can free them when the gallery adapter pauses.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.Map;

import org.galmerix.lib.util.ScreenUtils;

public class ViewAdPhotoAd extends RelativeLayout {
    private Context context;
    private  RelativeLayout contentView;
    private PhotoAdObject adData;
    private TextView titleView;
    private TextView bodyView;
    private ImageView bigImage;
    private ImageView bgView;
    private ImageView iconView;
    private Button installButton;
    private int columnCount;
    private int rowCount;
    /**
     * Defaults to banner; the constructor overwrites it before initViews reads it.
     */
    private PhotoGalleryAdapter.ViewType viewType = PhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE;
    /**
     * Kept in fields so recycleBitmaps can free them; bindAd may already have recycled
     * bannerBitmap.
     */
    private Bitmap bannerBitmap, scaledBitmap, bgBitmap;
    public ViewAdPhotoAd(Context context, PhotoGalleryAdapter.ViewType type) {
        super(context);
        this.context = context;
        viewType = type;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any type other than banner or small falls back to the big layout.
        if (viewType == PhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE) {
            inflater.inflate(R.layout.view_ad_photo_banner, this, true);
        } else if (viewType == PhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE){
            inflater.inflate(R.layout.view_ad_photo_small, this, true);
        } else {
            inflater.inflate(R.layout.view_ad_photo_big, this, true);
        }

        bigImage = (ImageView)findViewById(R.id.big_ad);
        iconView = (ImageView) findViewById(R.id.icon_ad);
        titleView = (TextView) findViewById(R.id.ad_title);
        bodyView = (TextView) findViewById(R.id.ad_des);
        installButton = (Button) findViewById(R.id.install);
        bgView = (ImageView) findViewById(R.id.bg);
        contentView = (RelativeLayout) findViewById(R.id.content);
    }

    /**
     * Does nothing until setPhotoAdContent has supplied data. Any exception inside, such as from a
     * missing view or a zero columnCount, is printed and stops the rest of the binding, including
     * the stats post.
     */
    public void bindAd() {
        try {
            if (adData != null) {
                // Each kind fixes which parts are shown, and later steps read these visibilities
                // back instead of checking the kind again; so only the banner kind ever tries the
                // background image.
                if (viewType == PhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE) {
                    bigImage.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    bodyView.setVisibility(View.VISIBLE);
                    installButton.setVisibility(View.VISIBLE);
                    bgView.setVisibility(View.VISIBLE);
                }

                if (viewType == PhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE) {
                    bigImage.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.GONE);
                    bodyView.setVisibility(View.GONE);
                    installButton.setVisibility(View.GONE);
                    bgView.setVisibility(View.GONE);
                }

                if (viewType == PhotoGalleryAdapter.ViewType.BIG_AD_VIEW_TYPE) {
                    bigImage.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.VISIBLE);
                    bodyView.setVisibility(View.VISIBLE);
                    installButton.setVisibility(View.GONE);
                    bgView.setVisibility(View.GONE);
                }

                /*background bg first*/
                if (bgView.getVisibility() == View.VISIBLE) {
                    // The background file is looked up in the app cache directory. Backslashes are
                    // removed from the URL, its last path segment is taken, and that name is
                    // mapped through getFileName.
                    String background = adData.getBannerImageUrl();
                    if (background != null && !background.isEmpty()) {
                        try {
                            background = background.replace("\\","");
                            String[] parts = background.split("/");
                            String fileFullName = background;
                            if (parts != null && parts.length > 0) {
                                fileFullName = parts[parts.length - 1];
                            }

                            fileFullName = adData.getFileName(fileFullName);
                            String path = context.getCacheDir() + "/.squaremaker/" + fileFullName;
                            bgBitmap = decodeBitmap(path);
                            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                                bgView.setImageBitmap(bgBitmap);
                                // The background keeps its aspect ratio at full screen width: a
                                // 600 x 300 image on a 1080 px screen gives a ratio of 0.5 and a
                                // height of 540.
                                float ratio = bgBitmap.getHeight() * 1.0F / bgBitmap.getWidth() * 1.0F;

                                int w = ScreenUtils.getScreenWidth(context);
                                int h = (int) (w * ratio);
                                // The cast assumes the parent lays this view out with FrameLayout
                                // params; when there are none, a new set is created.
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgView.getLayoutParams();
                                if (params == null) {
                                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                                }
                                params.width = w;
                                params.height = h;
                                bgView.setLayoutParams(params);
                                bgView.setVisibility(View.VISIBLE);
                                // A decoded background replaces the text content; when it cannot
                                // be decoded, the content layout is shown instead.
                                contentView.setVisibility(View.GONE);
                            } else { ///bg bitmap is recycled
                                bgView.setVisibility(View.GONE);
                                contentView.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                /*content layout start*/
                if (contentView.getVisibility() == View.VISIBLE) {
                    // This is also reached when the background URL is empty, in which case
                    // contentView keeps its current visibility.
                    titleView.setText(adData.getAdTitle());

                    if (bigImage.getVisibility() == View.VISIBLE) { // set image
                        String image = adData.getImageUrl();
                        if (image != null && !image.isEmpty()) {
                            image = image.replace("\\","");
                            String[] parts = image.split("/");
                            String fileFullName = image;
                            if (parts != null && parts.length > 0) {
                                fileFullName = parts[parts.length - 1];
                            }

                            // The image is made square: one column wide for small ads and two for
                            // big ones. A 1080 px screen with 4 columns gives 1080 / 4 * 2 = 540
                            // px, or 270 px for a small ad, so setPhotoColumn must have set a
                            // non-zero columnCount first.
                            int scale = 2;
                            if (viewType == PhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE) {
                                scale = 1;
                            }

                            int w = ScreenUtils.getScreenWidth(context) / columnCount * scale;
                            fileFullName = adData.getFileName(fileFullName);
                            String path = context.getCacheDir() + "/.squaremaker/" + fileFullName;
                            bannerBitmap = decodeBitmap(path);
                            // scaleBitmap stretches to the exact size. The unscaled bitmap is
                            // recycled only when scaling produced a separate bitmap, because
                            // Bitmap.createBitmap may return the source itself; if the file could
                            // not be decoded, both are null and the image is cleared.
                            scaledBitmap = scaleBitmap(bannerBitmap, w, w);
                            if (scaledBitmap != null && !scaledBitmap.isRecycled() && scaledBitmap != bannerBitmap) {
                                bannerBitmap.recycle();
                            }

                            bigImage.setImageBitmap(scaledBitmap);
                        }
                    }

                    if (iconView.getVisibility() == View.VISIBLE) {
                        String icon = adData.getIconUrl();
                        if (icon != null && !icon.isEmpty()) {
                            icon = icon.replace("\\","");
                            String[] parts = icon.split("/");
                            String fileFullName = icon;
                            if (parts != null && parts.length > 0) {
                                fileFullName = parts[parts.length - 1];
                            }

                            // The icon is fetched by Glide from the cleaned URL itself, downsized
                            // to 100 x 100, rather than read from the cache directory.
                            Glide.with(context).load(icon).override(100, 100).into(iconView);
                        }
                    }

                    if (installButton.getVisibility() == View.VISIBLE) {
                        installButton.setText(adData.getCallAction());
                        installButton.setOnClickListener(new AdClickListener(this));
                    }

                    if (bodyView.getVisibility() == View.VISIBLE) {
                        bodyView.setText(adData.getAdBody());
                    }
                }

                //we need to post all ad event
                if (viewType == PhotoGalleryAdapter.ViewType.BIG_AD_VIEW_TYPE) {

                    // The kind string sent matches the view type. bindAd posts the counters 0, 1,
                    // 0, while onAdClick posts 0, 0, 1 for the same ad.
                    Map<String, String> params = AdManager.getInstance().buildStatsParams(context.getPackageName(),
                            adData.getAdId(),
                            0,
                            1,
                            0, "big_ad");
                    AdManager.postEvent(AdManager.getInstance().getAdInfoUrl(),params); // we need post ads event
                } else if (viewType == PhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE) {
                    Map<String, String> params = AdManager.getInstance().buildStatsParams(context.getPackageName(),
                            adData.getAdId(),
                            0,
                            1,
                            0,
                            "small_ad");
                    AdManager.postEvent(AdManager.getInstance().getAdInfoUrl(),params); // we need post ads event
                } else {
                    Map<String, String> params = AdManager.getInstance().buildStatsParams(context.getPackageName(),
                            adData.getAdId(),
                            0,
                            1,
                            0,
                            "banner_ad");
                    AdManager.postEvent(AdManager.getInstance().getAdInfoUrl(),params); // we need post ads event
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each bitmap is checked first, so repeated calls, and bitmaps that bindAd already recycled,
     * are skipped.
     */
    public void recycleBitmaps() {
        if(bannerBitmap != null && !bannerBitmap.isRecycled()) {
            bannerBitmap.recycle();
        }
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
        }
    }

    /**
     * Needs ad data with a non-empty target. The click event is posted before any navigation, so a
     * target without a query part still posts the event but opens nothing.
     */
    public void onAdClick() {
        if (adData == null || adData.getAdTarget().isEmpty()) {
            return;
        }

        Log.i("ttt", "pkg=" + context.getPackageName());
        if (viewType == PhotoGalleryAdapter.ViewType.BIG_AD_VIEW_TYPE) {
            Map<String, String> params = AdManager.getInstance().buildStatsParams(context.getPackageName(),
                    adData.getAdId(),
                    0,
                    0,
                    1, "big_ad");
            AdManager.postEvent(AdManager.getInstance().getAdInfoUrl(),params); // we need post ads event
        } else if (viewType == PhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE) {
            Map<String, String> params = AdManager.getInstance().buildStatsParams(context.getPackageName(),
                    adData.getAdId(),
                    0,
                    0,
                    1, "small_ad");
            AdManager.postEvent(AdManager.getInstance().getAdInfoUrl(),params); // we need post ads event
        } else {
            Map<String, String> params = AdManager.getInstance().buildStatsParams(context.getPackageName(),
                    adData.getAdId(),
                    0,
                    0,
                    1, "banner_ad");
            AdManager.postEvent(AdManager.getInstance().getAdInfoUrl(),params); // we need post ads event
        }

        // Only the text between the first and any second '?' is kept: a target ending in ?id=abc
        // yields id=abc, which is opened through the store's details URI with that query.
        String[] targetParts = adData.getAdTarget().split("[?]");
        String query = targetParts.length > 1 ? targetParts[1] : null;
        String uri = adData.getAdTarget();

        if (query != null && !query.isEmpty()) {
            try {
                if (uri != null && !uri.isEmpty()) {
                    try {
                        // If no installed app handles the store URI, the full target with
                        // backslashes removed is opened instead. Any further failure is swallowed
                        // by the outer catch.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query.replace("\\",""))));
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(adData.getAdTarget().replace("\\",""))));
                    }
                }
                return;
            } catch (Throwable t) {
                return;
            }
        }
    }

    public void setPhotoAdContent(PhotoAdObject content) {
        adData = content;
    }

    /**
     * columnCount divides the screen width in bindAd, so this must run before bindAd with a
     * non-zero value.
     */
    public void setPhotoColumn(int columnCount1, int rowCount1) {
        columnCount = columnCount1;
        rowCount = rowCount1;
    }

    /**
     * Returns null when the file is missing or cannot be decoded. An out-of-memory failure
     * triggers one retry with inSampleSize 2.
     */
    private Bitmap decodeBitmap(String path){
        Bitmap bitmap=null;
        BitmapFactory.Options opt=new BitmapFactory.Options();
        try {
            bitmap=BitmapFactory.decodeFile(path);

        }catch(OutOfMemoryError err){
            try {
                opt.inSampleSize=2;//圖片寬高都為原來的二分之一，即圖片為原來的四分之一
                bitmap=BitmapFactory.decodeFile(path,opt);

            }catch(Exception e){
                e.printStackTrace();
            }}
        return bitmap;
    }

    /**
     * Stretches to the exact size without keeping the aspect ratio: going from 400 x 200 to 540 x
     * 540 scales by 1.35 and 2.7. Null or recycled input gives null, and filtering is on.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        if (origin == null || origin.isRecycled()) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }
}
