/*
 * A framed view that shows a recommended app. The constructor inflates its layout, sizes the image
 * and base areas from the screen width, and routes the download and close buttons to a
 * RecommendListener. bindData then fills the description text, and either loads the ad image from
 * its URL or collapses the ad area when there is no URL. The listener sits in a field and may be
 * set at any time; clicks before that are ignored.
 */
package org.galmerix.lib.recapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.net.onlineImag.BMNetImageView;

public class BMRecommendAppView extends FrameLayout {
    private RelativeLayout adLayout;
    private BMNetImageView adImage;
    private Context context;
    private View imgAdLayout, baseLayout;
    private RecommendAppInfo appInfo;
    private View closeButton;

    public interface RecommendListener {
        void onDownload();

        void onClose();
    }

    TextView loadingText;
    /**
     * Set through setOnClickListener(RecommendListener) and read on every button click.
     */
    RecommendListener listener;

    public BMRecommendAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bm_view_recommend_app, this, true);
        setBackgroundColor(android.R.color.transparent);

        adLayout = (RelativeLayout) findViewById(R.id.layout_ad);
        imgAdLayout = findViewById(R.id.layout_imgad);
        baseLayout = findViewById(R.id.layout_base);
        adImage = (BMNetImageView) findViewById(R.id.img_ad);

        RelativeLayout.LayoutParams lp = null;

        // The params object belongs to the child, so edits take effect at the next layout; the
        // requestLayout at the end of the constructor asks for one. The image area is a square one
        // pixel taller than it is wide, e.g. 1081 px for a 1080 px screen.
        lp = (RelativeLayout.LayoutParams) imgAdLayout.getLayoutParams();
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(getContext());
            lp.height = (int) (ScreenUtils.getScreenWidth(getContext())
                    * 1.0f)
                    + 1;
        }

        // The base area has the same square height plus 80 dp, converted to pixels by
        // ScreenUtils.dip2px.
        lp = (RelativeLayout.LayoutParams) baseLayout.getLayoutParams();
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(getContext());
            lp.height = (int) (ScreenUtils.getScreenWidth(getContext())
                    * 1.0f)
                    + 1
                    + ScreenUtils.dip2px(getContext(), 80);
        }

        appInfo = new RecommendAppInfo();
        ImageView downloadButton = (ImageView) findViewById(R.id.imageDownload);
        downloadButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onDownload();
                }
            }
        });

        closeButton = findViewById(R.id.imageClose);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        loadingText = (TextView) findViewById(R.id.tx_loading);
        requestLayout();
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so the frame's own View
     * click listener is untouched.
     */
    public void setOnClickListener(RecommendListener listener) {
        this.listener = listener;
    }

    public void bindData(RecommendAppInfo data) {
        data.getIconUrl();

        // A null description leaves the previous text in place.
        if (data.getDesc() != null) {
            loadingText.setText(data.getDesc());
        }

        // With no image URL, the ad layout's height is set to zero and both ad views are hidden,
        // so the area takes no space after the next layout.
        if (data.getImageUrl() == null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
            lp.height = 0;
            adLayout.setVisibility(View.INVISIBLE);
            adImage.setVisibility(View.INVISIBLE);
        } else {
            Log.v("rec_app_url", data.getImageUrl());
            // The callback ignores success and bitmap, so nothing here reacts to a failed load.
            adImage.setImageBitmapFromUrl(data.getImageUrl(), new BMNetImageView.BitmapLoadCallBack() {
                @Override
                public void onLoadFinish(boolean success, Bitmap bitmap) {
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
