/*
 * A framed view for a recommended app, with a banner image and download and cancel areas. The
 * constructor sizes the banner to a 668:334 ratio across the screen width less 32 dp. It places
 * the download area to start at half the banner width and makes the cancel area that half less 10
 * px, then shows a placeholder bitmap. Clicks on both areas go to a RecommendDynamicListener set
 * through setOnClickListener.
 */
package org.galmerix.lib.recapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.net.onlineImag.BMNetImageView;

public class BMRecommendAppView_Dynamic extends FrameLayout {
    private int designWidth = 668;
    private int designHeight = 334;
    private int imageWidth;
    private int imageHeight;
    private int bannerHeight;
    private Bitmap loadingBitmap;
    private BMNetImageView mainImage, iconImage;
    private TextView cancelButton;
    private TextView okButton;
    private TextView appNameView, descView;

    private Context context;

    public interface RecommendDynamicListener {
        void onDownload();

        void onCancel();
    }

    RecommendDynamicListener listener;

    public BMRecommendAppView_Dynamic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bm_view_recommend_app_dynamic, this, true);
        setBackgroundColor(android.R.color.transparent);
        imageWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32);
        // Float division keeps the ratio and the cast then truncates; e.g. an imageWidth of 1000
        // gives 334 / 0.668 = 500.
        imageHeight = (int) (designHeight / ((float) designWidth / imageWidth));
        bannerHeight = imageHeight;

        mainImage = (BMNetImageView) findViewById(R.id.image_main);
        iconImage = (BMNetImageView) findViewById(R.id.img_icon);

        //设置 图片的宽度
        RelativeLayout.LayoutParams 	imageLp = (RelativeLayout.LayoutParams) mainImage
                .getLayoutParams();
        imageLp.width = imageWidth;
        imageLp.height = bannerHeight;
        mainImage.setLayoutParams(imageLp);
        // 往右
        int marginLeft = (int) (imageWidth / 2f);
        View lyDownloadView = findViewById(R.id.ly_download);
        // The new params start from the view's existing width and height, and only the left margin
        // is set on top of them.
        RelativeLayout.LayoutParams ly_lp_btnDownload = new RelativeLayout.LayoutParams(
                lyDownloadView.getLayoutParams());
        ly_lp_btnDownload.leftMargin = marginLeft;
        lyDownloadView.setLayoutParams(ly_lp_btnDownload);
        lyDownloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a listener is set does nothing.
                if (listener != null)
                    listener.onDownload();

            }
        });
        // 取消
        View cancelView = findViewById(R.id.ly_cancel);
        RelativeLayout.LayoutParams ly_lp_btnCancel = new RelativeLayout.LayoutParams(
                cancelView.getLayoutParams());
        // Subtracts 10 raw pixels, not dp; a 500 px margin gives 490.
        ly_lp_btnCancel.width = (int) (marginLeft - 10);
        cancelView.setLayoutParams(ly_lp_btnCancel);
        cancelButton = (TextView) findViewById(R.id.btnCancel);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null)
                    listener.onCancel();
            }
        });
        appNameView = (TextView) findViewById(R.id.appName);
        descView = (TextView) findViewById(R.id.txt_Desc);

        // ok
        okButton = (TextView) findViewById(R.id.btnOk);
        mainImage.clearImage();
        if (loadingBitmap != null && !loadingBitmap.isRecycled()) {
            loadingBitmap.recycle();
        }

        loadingBitmap = null;
        // The placeholder is decoded from a drawable and kept in loadingBitmap while the banner
        // shows it.
        loadingBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bm_loading);
        mainImage.setImageBitmap(loadingBitmap);

    }

    /**
     * Overload with a different parameter type; the View click listener of this frame is not
     * affected.
     */
    public void setOnClickListener(RecommendDynamicListener listener) {
        this.listener = listener;
    }
}
