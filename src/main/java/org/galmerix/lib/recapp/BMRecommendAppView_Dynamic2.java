/*
 * A relative-layout view that shows one RecommendItem: its name, its description, and an icon and
 * banner image fetched from URLs. The constructor sizes a root panel to the screen width less 20
 * dp and the banner to the screen width less 60 dp at a 668:334 ratio. It then shows a placeholder
 * bitmap in the banner. bindData fills the texts and starts the image loads, and clearImages
 * empties both images.
 */
package org.galmerix.lib.recapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.net.onlineImag.BMNetImageView;

public class BMRecommendAppView_Dynamic2 extends RelativeLayout {
    private int designWidth = 668;
    private int designHeight = 334;
    private int rootWidth;
    private int rootHeight;
    private int imageWidth;
    private int imageHeight;
    private Bitmap loadingBitmap;
    private BMNetImageView mainImage, iconImage;
    private TextView appNameView, descView;
    private Context context;

    public BMRecommendAppView_Dynamic2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bm_view_recommend_app_dynamic2, this, true);
        setBackgroundColor(android.R.color.transparent);

        imageWidth = ScreenUtils.getScreenWidth(context)- ScreenUtils.dip2px(context, 60);
        // The height follows the same ratio rule: 900 px wide gives 334 / (668 / 900f) = 450 after
        // truncation.
        imageHeight = (int) (designHeight / ((float) designWidth / imageWidth));
        rootWidth = ScreenUtils.getScreenWidth(context)- ScreenUtils.dip2px(context, 20);
        // The root height is the banner height plus 110 dp, so the root grows with the banner.
        rootHeight = imageHeight + ScreenUtils.dip2px(context, 110);

        RelativeLayout recViewRoot = (RelativeLayout) findViewById(R.id.recView_root);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recViewRoot.getLayoutParams();

        // 图片上面RelativeLayout的属性设置
        lp.width = rootWidth;
        lp.height = rootHeight;
        // Reassigning the params makes the view lay out again at the new size.
        recViewRoot.setLayoutParams(lp);

        mainImage = (BMNetImageView) findViewById(R.id.image_main);
        iconImage = (BMNetImageView) findViewById(R.id.img_icon);


        //设置 图片的宽度
        RelativeLayout.LayoutParams imageLp = (RelativeLayout.LayoutParams) mainImage.getLayoutParams();
        imageLp.width = imageWidth;
        imageLp.height = imageHeight;
        mainImage.setLayoutParams(imageLp);

        appNameView = (TextView) findViewById(R.id.appName);
        descView = (TextView) findViewById(R.id.txt_Desc);
        mainImage.clearImage();
        if (loadingBitmap != null && !loadingBitmap.isRecycled()) {
            loadingBitmap.recycle();
        }

        loadingBitmap = null;
        loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bm_loading);
        mainImage.setImageBitmap(loadingBitmap);
    }

    //rec_item data
    public void bindData(RecommendItem item) {
        // TextView shows a null name or text as empty.
        appNameView.setText(item.getAppName());
        descView.setText(item.getAppText());
        // Each image is fetched only when its path is non-null; otherwise the view keeps whatever
        // it already shows, such as the placeholder.
        if (item.getIconPath() != null) {
            Log.v("iconPath", item.getIconPath());
            // The callbacks ignore success and bitmap, so a failed load leaves no trace here.
            iconImage.setImageBitmapFromUrl(item.getIconPath(),
                    new BMNetImageView.BitmapLoadCallBack() {
                        public void onLoadFinish(boolean success, Bitmap bitmap) {
                        }
                    });
        }
        if (item.getImagePath() != null) {
            Log.v("imagePath", item.getImagePath());

            mainImage.setImageBitmapFromUrl(item.getImagePath(),
                    new BMNetImageView.BitmapLoadCallBack() {
                        public void onLoadFinish(boolean success, Bitmap bitmap) {
                        }
                    });
        }
    }

    /**
     * Clears both images; a later bindData refills only those whose path is non-null.
     */
    public void clearImages() {
        iconImage.clearImage();
        mainImage.clearImage();
    }
}
