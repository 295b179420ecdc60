/*
 * A toolbar of seven tool items inflated from a layout. Each item gets a CommonBarClickListener
 * created with this view and a fixed integer action code. setOnCommonClickedListener fills the
 * public commonClickListener field. Item widths are computed from the screen width once, at
 * construction, and the toolbar container is always exactly seven item widths wide. Callers can
 * also set the blur item's bitmap and show or hide the add icon.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.view.image.BMIgnoreRecycleImageView;
import org.syneno.libsquare.R;

public class CommonBarView extends RelativeLayout {

    private View itemReset;
    private View itemMosaic;
    private View itemStraw;
    private View itemBlur;
    private View itemGradient;
    private View itemShadow;
    private View itemScaleType;
    private BMIgnoreRecycleImageView blurImage;
    private View imgAdd;

    public interface OnCommonClickListener {
        public void onCommonClicked(int action);
    }

    public OnCommonClickListener commonClickListener;

    public CommonBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonBarView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors call this, so every instance inflates the same layout and runs the same
     * width calculation.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_view_size_common, this, true);

        itemReset = findViewById(R.id.item_reset);
        // Action codes do not follow layout order: reset 0, straw 1, blur 2, gradient 3, shadow 4,
        // scale type 5, mosaic 6.
        bindItemClick(itemReset, 0);

        itemMosaic = findViewById(R.id.item_mosaic);
        bindItemClick(itemMosaic, 6);

        itemStraw = findViewById(R.id.item_straw);
        bindItemClick(itemStraw, 1);

        itemBlur = findViewById(R.id.item_blur);
        bindItemClick(itemBlur, 2);

        itemGradient = findViewById(R.id.item_gradient);
        bindItemClick(itemGradient, 3);

        itemShadow = findViewById(R.id.item_shadow);
        bindItemClick(itemShadow, 4);

        itemScaleType = findViewById(R.id.item_scaletype);
        bindItemClick(itemScaleType, 5);

        blurImage = (BMIgnoreRecycleImageView) findViewById(R.id.img_blur);
        imgAdd = findViewById(R.id.img_add);

        // Seven items fit on wide screens, otherwise about five and a half are visible
        int width = ScreenUtils.dpToPx(context, 65.0f);
        // Example with 65 dp at density 2 (130 px): a 1080 px screen gives 1080 > 910, so each
        // item is 1080 / 7 = 154 px. A 720 px screen gives 720 ≤ 910, so each item is 720 / 5.5 =
        // 130 px.
        if (ScreenUtils.getScreenWidth(context) > width * 7) {
            width = ScreenUtils.getScreenWidth(context) / 7;
        } else {
            width = (int)((float) ScreenUtils.getScreenWidth(context) / 5.5f);
        }
        // This floor only applies on very narrow screens. When the width falls below 40 dp it is
        // raised to 45 dp, not to 40 dp.
        if (width < ScreenUtils.dpToPx(context, 40.0f)) {
            width = ScreenUtils.dpToPx(context, 45.0f);
        }
        ViewGroup.LayoutParams params = findViewById(R.id.common_toolbar_container).getLayoutParams();
        // In the 5.5 branch this width is wider than the screen. For example, 7 × 130 = 910 px on
        // a 720 px screen, about one and a half items too wide.
        params.width = (int) (width * 7);
        findViewById(R.id.item_mosaic).getLayoutParams().width = width;
        findViewById(R.id.item_straw).getLayoutParams().width = width;
        findViewById(R.id.item_blur).getLayoutParams().width = width;
        findViewById(R.id.item_gradient).getLayoutParams().width = width;
        findViewById(R.id.item_shadow).getLayoutParams().width = width;
        findViewById(R.id.item_scaletype).getLayoutParams().width = width;
        findViewById(R.id.item_reset).getLayoutParams().width = width;
    }

    /**
     * Each item gets its own listener instance carrying its action code, so the code, not the view
     * id, identifies which item was clicked.
     */
    private void bindItemClick(View view, int action) {
        view.setOnClickListener(new CommonBarClickListener(this, action));
    }

    public void setBlurImage(Bitmap bitmap) {
        blurImage.setImageBitmap(bitmap);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the add icon keeps its layout space and the views
     * around it do not shift.
     */
    public void setImgAddVisible(boolean visible) {
        if (visible) {
            imgAdd.setVisibility(View.VISIBLE);
        } else {
            imgAdd.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnCommonClickedListener(OnCommonClickListener listener) {
        this.commonClickListener = listener;
    }
}
