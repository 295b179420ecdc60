/*
 * Share screen for a finished image whose URI arrives as the uri string extra. It shows a preview,
 * logs each button press through logEvent and hands the URI to share helpers for Twitter,
 * WhatsApp, email, a chooser and two targets that depend on DialogHelper.useAlternateBuild (QQ and
 * Weibo when set, Instagram and Facebook otherwise). With the flag set, one preview sized to the
 * screen is shown; without it, tapping a small thumbnail grows a second image view to fit the
 * screen with a scale animation, whose factor and pivot are computed once and reused. Each share
 * button first collapses an expanded preview.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.contracts.ShapeMarker;
import com.bramerel.grid.collage.maker.piccollage.utils.AnalyticsEvents;
import com.bramerel.grid.collage.maker.piccollage.helper.display.DisplayHelper;
import com.bramerel.grid.collage.maker.piccollage.rate.RateController;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.galmerix.lib.activity.BaseActivity;
import org.galmerix.lib.appinfo.AppPackages;
import org.galmerix.lib.bitmap.BitmapScaler;
import org.galmerix.lib.bitmap.output.share.ShareTag;
import org.galmerix.lib.bitmap.output.share.ShareToFacebook;
import org.galmerix.lib.bitmap.output.share.ShareToInstagram;
import org.galmerix.lib.bitmap.output.share.ShareToOthers;
import org.galmerix.lib.bitmap.output.share.ShareToWeibo;
import org.galmerix.lib.bitmap.output.share.ShareWithText;
import org.galmerix.lib.statistic.StatisticHelper;
import org.galmerix.lib.util.ScreenInfoUtil;

public class ShareActivity extends BaseActivity implements ShapeMarker {

    private ImageView thumbnailView;
    private ImageView expandedView;  // enlarged
    private View overlayView;

    private ViewGroup containerLayout;

    private Uri imageUri;
    private Bitmap previewBitmap;

    /**
     * True while the enlarged preview is meant to be open; the thumbnail toggle and each share
     * button read it to decide whether to collapse.
     */
    boolean isExpanded = false;
    boolean canToggle = true;

    private float scaleFactor;
    /**
     * Pivot for the scale animation in the enlarged view's own pixels; null until computeLayout
     * first runs, after which this pivot and scaleFactor are reused.
     */
    private float[] pivotPoint;
    /**
     * Directory handed to StatisticHelper on each resume; set in onCreate.
     */
    private String recPath = "";

    /**
     * Longest side requested from BitmapScaler: 2000 px, lowered in the alternate build to fit the
     * screen.
     */
    int imageSize;
    int shareIconSize;

    /**
     * Shows the overlay and enlarged view, then scales the enlarged view from 1 to scaleFactor
     * about pivotPoint over 300 ms; fill-after keeps the enlarged size once the animation ends.
     */
    private void expandPreview() {

        overlayView.setVisibility(View.VISIBLE);

        expandedView.setVisibility(View.VISIBLE);

        // The layout is computed on first use because it needs the view's measured width and its
        // position on screen.
        if( pivotPoint == null ) {
            computeLayout();
        }

        // scale up
        ScaleAnimation anim = new ScaleAnimation(1.0f, scaleFactor, 1.0f, scaleFactor, pivotPoint[0], pivotPoint[1]);
        anim.setDuration(300);
        anim.setFillAfter(true);
        expandedView.setAnimation(anim);
        anim.start();

        isExpanded = false;
    }

    /**
     * Loads the image at up to imageSize px, sets the enlarged view's height to keep the image's
     * aspect ratio at the view's current width, then finds the scale and pivot that grow it to fit
     * the screen, centred. Example: a 1000x500 bitmap in a 600 px wide view gives ratio 0.5 and
     * height 300.
     */
    private void computeLayout() {

        previewBitmap = BitmapScaler.loadScaled(this, imageUri, imageSize);

        // scale to fit width
        int orginalWidth = expandedView.getWidth();
        float ratio = previewBitmap.getHeight() * 1.0f / previewBitmap.getWidth();
        int newHeight = (int) ( ratio * orginalWidth );

        ViewGroup.LayoutParams params = expandedView.getLayoutParams();
        params.height = newHeight;
        expandedView.setLayoutParams(params);
        expandedView.setImageBitmap(previewBitmap);

        // scale animation, using the visual bound after layout
        float screenWidth = DisplayHelper.getScreenWidth(this);
        float screenHeight = DisplayHelper.getScreenHeight(this);

        float viewWidth = expandedView.getWidth();
        float viewHeight = newHeight;
        // The smaller ratio keeps the whole image on screen. Example: a 1080x1920 screen and a
        // 540x540 view at (270, 600) give scale min(2, 3.56) = 2, a centred top-left of (0, 420),
        // so the view must move by (-270, -180).
        scaleFactor = Math.min( screenWidth / viewWidth, screenHeight / viewHeight);
        float tionleft = Math.round((float) (screenWidth - viewWidth * scaleFactor) * 0.5f);
        float transleftx = Math.round((float) (screenHeight - viewHeight * scaleFactor) * 0.5f);

        int[] location = new int[2];
        expandedView.getLocationOnScreen(location);
        float transX = (float) (tionleft - location[0]);
        float transY = (float) (transleftx - location[1]);
        float[] from = new float[] { 0.0f, 0.0f };
        float[] to = new float[] { transX, transY };

        // Turns that move into a pivot: in the example the pivot is (270, 180), and scaling by 2
        // about it takes the view's corner to (-270, -180).
        pivotPoint = this.interpolatePivot(from, to, scaleFactor);
    }

    /**
     * Hides the overlay and enlarged view, then plays the reverse scale from scaleFactor back to 1
     * about the same pivot, computing the layout first if it was never computed.
     */
    final  void collapsePreview() {

        overlayView.setVisibility(View.GONE);

        expandedView.setVisibility(View.INVISIBLE);

        if( pivotPoint == null ) {
            computeLayout();
        }

        ScaleAnimation anim = new ScaleAnimation(scaleFactor, 1.0f, scaleFactor, 1.0f, pivotPoint[0], pivotPoint[1]);
        anim.setDuration(300);
        expandedView.setAnimation(anim);
        anim.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share);
        String uri = getIntent().getStringExtra("uri");
        // Without a non-empty uri extra there is nothing to share, so the activity closes before
        // any view is set up.
        if(imageUri == null && (uri == null || uri.equals(""))) {
            finish();
            return;
        }
        imageUri = Uri.parse(uri);

        this.initViews();

        RateController rateController = new RateController(false);
        rateController.checkShareReward(this);
        // Makes sure the rec_native folder exists, trying a delete before recreating it when it is
        // already there; its path is kept in recPath.
        File f = new File(Environment.getExternalStorageDirectory().getPath() + "/.photoeditor/rec_native");
        if(!f.exists()) {
            f.mkdirs();
        } else {
            f.delete();
            f.mkdirs();
        }
        recPath = f.getPath();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // The preview views are cleared before the shared bitmap is recycled so no view draws a
        // recycled bitmap; any Throwable is swallowed, which covers views left null when onCreate
        // finished early.
        try {
            if (DialogHelper.useAlternateBuild) {
                ImageView image = (ImageView) this.findViewById(R.id.share_preview_fit);
                image.setImageBitmap(null);
            } else {
                thumbnailView.setImageBitmap(null);
                expandedView.setImageBitmap(null);
            }
            if( previewBitmap != null && !previewBitmap.isRecycled() ) {
                previewBitmap.recycle();
            }
            previewBitmap = null;
        } catch (Throwable e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The statistics directory is set before registering, on each resume.
        StatisticHelper.setRecDir(recPath);
        StatisticHelper.register("android_SquareMaker",this);
        MobclickAgent.onResume(this);
    }

    /**
     * Wires the back, home and six share buttons, then builds the preview for the current build
     * variant; overlayView and containerLayout are looked up in both variants.
     */
    public void initViews(){

        // Home starts disabled; enabling it is left to the runnable posted 500 ms later below.
        this.findViewById(R.id.share_home).setEnabled( false );
        this.findViewById(R.id.share_back).setOnClickListener(new BackClickListener());
        this.findViewById(R.id.share_home).setOnClickListener(new HomeClickListener());

        this.findViewById(R.id.out_twitter).setOnClickListener(new ShareTwitterClickListener());
        this.findViewById(R.id.out_qq_instagram).setOnClickListener(new ShareQqInstagramClickListener());
        this.findViewById(R.id.out_weibo_facebook).setOnClickListener(new ShareWeiboFacebookClickListener());
        this.findViewById(R.id.out_whatsapp).setOnClickListener(new ShareWhatsappClickListener());
        this.findViewById(R.id.out_email).setOnClickListener(new ShareEmailClickListener());
        this.findViewById(R.id.out_more).setOnClickListener(new ShareMoreClickListener());

        // Delay enable home button
        new Handler().postDelayed(new EnableShareButtonRunnable(this),500);

        imageSize = 2000;

        // Pixel size of a 60 dp share icon at this screen's density.
        shareIconSize = ScreenInfoUtil.dip2px(this, 60f);

        if (DialogHelper.useAlternateBuild) {

            this.findViewById(R.id.share_can_click).setVisibility(View.GONE);
            this.findViewById(R.id.share_preview_fit).setVisibility(View.VISIBLE);

            // Space left for the preview is the screen height minus 180 dp. Example: 1920 px at 3x
            // density gives 1920 - 540 = 1380, which replaces the 2000 default.
            int containerSize = ScreenInfoUtil.getScreenHeight(this) - ScreenInfoUtil.dip2px(this, 180f);

            if (imageSize > containerSize) {
                imageSize = containerSize;
            }

            // cap the image size to the available space
            previewBitmap = BitmapScaler.loadScaled(this, imageUri, imageSize);
            // The fitted preview is forced square, imageSize on both sides.
            this.findViewById(R.id.share_preview_fit).getLayoutParams().height = imageSize;
            this.findViewById(R.id.share_preview_fit).getLayoutParams().width = imageSize;

            // After the preview is shown, the first two share targets are relabelled as QQ and
            // Weibo, matching the alternate branches of their click listeners.
            ImageView image = (ImageView) this.findViewById(R.id.share_preview_fit);
            image.setImageBitmap(previewBitmap);

            ((ImageView) this.findViewById(R.id.icon_share_1)).setImageResource(R.drawable.btn_qq);
            ((ImageView) this.findViewById(R.id.out_icon_instagram)).setImageResource(R.drawable.btn_weibo);
            ((TextView) this.findViewById(R.id.name_share_1)).setText(R.string.share_qq);
            ((TextView) this.findViewById(R.id.text_out_instagram)).setText(R.string.share_weibo);
        } else {

            // Without the flag only a 160 px thumbnail is loaded here; the larger image is loaded
            // by computeLayout when the preview is first enlarged.
            previewBitmap = BitmapScaler.loadScaled(this, imageUri, 160);

            this.findViewById(R.id.share_can_click).setOnClickListener(new ToggleImageClickListener());

            expandedView = (ImageView) this.findViewById(R.id.share_preview_expand);
            expandedView.setOnClickListener( new HideImageClickListener() );

            thumbnailView = (ImageView) this.findViewById(R.id.share_preview);
            thumbnailView.setImageBitmap(previewBitmap);

            ScreenInfoUtil.getScreenWidth(this);
        }

        overlayView = this.findViewById(R.id.share_backview);
        overlayView.setOnClickListener(new ShareClickListener(this));

        containerLayout = (ViewGroup) this.findViewById(R.id.container_layou);
    }

    /**
     * Returns the pivot about which scaling by toScale moves p1 to p2: from pivot + s(p1 - pivot)
     * = p2 it follows that pivot = (p2 - s*p1) / (1 - s). A scale of exactly 1 has no such pivot,
     * so (0, 0) is returned instead of dividing by zero.
     */
    private float[] interpolatePivot( float[] p1, float[] p2, float toScale ) {
        float[] result = new float[2] ;
        if( toScale == 1.0f ) {
            return result;
        }

        float oneMinusScale = 1.0f - toScale ;
        result[0] = ( p2[0] - p1[0] * toScale ) / oneMinusScale ;
        result[1] = ( p2[1] - p1[1] * toScale ) / oneMinusScale ;

        return result;
    }

    /**
     * Every button reports through here with a short type name such as share_to_email.
     */
    void logEvent(String typeString) {
        AnalyticsEvents.logShareClick(this, typeString);
    }

    // Image Click
    private class ToggleImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Tapping the thumbnail collapses the preview when isExpanded is set, otherwise marks
            // it open and enlarges it.
            if (isExpanded) {
                collapsePreview();
            } else {
                isExpanded = true;
                expandPreview();
            }
        }
    }

    private class HideImageClickListener implements View.OnClickListener {
        /**
         * Tapping the enlarged image itself collapses it.
         */
        @Override
        public void onClick(View v) {
            collapsePreview();
        }
    }

    public class BackClickListener implements View.OnClickListener {

        public BackClickListener() {
        }

        @Override
        public void onClick(View v) {

            logEvent("back");
            ShareActivity.this.finish();
        }

    }

    private class HomeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            logEvent("to_home");
            Intent intent = new Intent();
            intent.setClass(ShareActivity.this, HomeActivity.class);
            // CLEAR_TOP returns to an existing HomeActivity in the task and closes the activities
            // above it instead of stacking a new home screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private class ShareTwitterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Each share listener collapses an open preview before logging and sharing.
            if (isExpanded) {
                collapsePreview();
            }

            logEvent("share_to_twitter");
            // Twitter receives the image together with tag text from ShareTag.
            ShareWithText.share(ShareActivity.this, AppPackages.TWITTER,"shareTwitter",ShareTag.getTagText(ShareActivity.this),imageUri);
        }

    }

    private class ShareQqInstagramClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (isExpanded) {
                collapsePreview();
            }

            // This button and the next pick their target from DialogHelper.useAlternateBuild,
            // matching the labels set in initViews.
            if (DialogHelper.useAlternateBuild) {
                logEvent("share_to_qq");
                ShareToOthers.shareToApp(ShareActivity.this, AppPackages.QQ, imageUri);
            } else {
                logEvent("share_to_instagram");
                ShareToInstagram.shareImage(ShareActivity.this, imageUri, false);
            }
        }

    }

    private class ShareWeiboFacebookClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (isExpanded) {
                collapsePreview();
            }

            if (DialogHelper.useAlternateBuild) {
                logEvent("share_to_weibo");
                ShareToWeibo.shareImage(ShareActivity.this, imageUri);
            } else {
                logEvent("share_to_facebook");
                ShareToFacebook.shareImage(ShareActivity.this, imageUri);
            }

        }

    }

    private class ShareWhatsappClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (isExpanded) {
                collapsePreview();
            }

            logEvent("share_to_whatsapp");

            ShareToOthers.shareToApp(ShareActivity.this, AppPackages.WHATSAPP, imageUri);
        }

    }

    private class ShareEmailClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (isExpanded) {
                collapsePreview();
            }

            logEvent("share_to_email");

            // Email and More both open the general share chooser with the same URI; only the
            // logged type differs.
            ShareToOthers.shareToChooser(ShareActivity.this, imageUri);
        }

    }

    private class ShareMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (isExpanded) {
                collapsePreview();
            }

            logEvent("share_to_more");

            ShareToOthers.shareToChooser(ShareActivity.this, imageUri);
        }

    }
}
