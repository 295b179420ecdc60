/*
 * A tone curve editor panel that shows the source bitmap in a GPU preview with a ToneCurveFilter.
 * Over the preview sits a square touch view for editing curves, and below it a horizontal strip of
 * preset curve resources. Curve edits arrive through CurveTouchCallback and preset taps through
 * ResourceSelectListener; both write points into the shared filter field and request a render.
 * Cancel, the back key and confirm report to the BitmapResultListener given to
 * setBarViewControlListener, and confirm filters the full bitmap first. If the bitmap is null or
 * recycled at construction, no views are built and the view fields stay null.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.filter.gpu.GPUImageView;
import org.galmerix.lib.filter.gpu.adjust.ToneCurveFilter;
import org.galmerix.lib.util.ScreenUtils;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.listener.ErrorListener;
import com.bramerel.grid.collage.maker.piccollage.square.BitmapResultListener;

public class CurveAdjustBar extends FrameLayout implements View.OnClickListener,
        ErrorListener {

    /**
     * Position of the last preset picked in the strip; it stays -1 until ResourceSelectListener
     * sets it.
     */
    int selectedIndex = -1;
    GPUImageView imageView;
    /**
     * The single filter read by the preview, the touch callback and the confirm listener; after
     * initViews only its four curves are replaced, not the filter object.
     */
    ToneCurveFilter filter;
    AdjustCurveTouchView curveView;
    /**
     * Receives cancel and the final bitmap; it is package-visible so the helper listener classes
     * in this package can read it.
     */
    BitmapResultListener barListener;
    Bitmap bitmap;
    private Context context;
    private RecyclerView recyclerView;
    private ResourceAdapter adapter;
    private CurveResourceLoader resourceLoader;
    private View rgbTab;
    private View redTab;
    private View greenTab;
    private View blueTab;
    private View toggleButton;
    /**
     * The four identity curves in the order RGB, red, green, blue, the same order as the filter
     * setters that use them.
     */
    private List<PointF[]> curves;
    private FrameLayout curveContainer;

    /**
     * Views are inflated only for a usable bitmap; with a null or recycled one the bar stays empty
     * and the fields set by initViews remain null.
     */
    public CurveAdjustBar(Context c, Bitmap bitmap) {
        super(c);
        context = c;
        this.bitmap = bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        initViews();
    }

    /**
     * Marks one channel tab by showing its underline and hiding the other three; INVISIBLE keeps
     * each underline's space, so the tab row keeps its layout.
     */
    private void setSelect(View targetView) {
        rgbTab.setVisibility(View.INVISIBLE);
        redTab.setVisibility(View.INVISIBLE);
        greenTab.setVisibility(View.INVISIBLE);
        blueTab.setVisibility(View.INVISIBLE);
        targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each channel tab changes both the underline and the curve the touch view edits, so the
        // two always match.
        int id = v.getId();
        if (id == R.id.curve_rgb_tv) {
            setSelect(rgbTab);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveColor.RGB);
        } else if (id == R.id.curve_red_tv) {
            setSelect(redTab);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveColor.Red);
        } else if (id == R.id.curve_green_tv) {
            setSelect(greenTab);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveColor.Green);
        } else if (id == R.id.curve_blue_tv) {
            setSelect(blueTab);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveColor.Blue);
        } else if (id == R.id.curve_toggle_btn) {
            // Shows or hides the curve editor over the preview
            if (curveView.getVisibility() == VISIBLE) {
                curveView.setVisibility(INVISIBLE);
                toggleButton.setSelected(false);
            } else {
                curveView.setVisibility(VISIBLE);
                toggleButton.setSelected(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as a cancel. Returning true for every key marks all key events as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (barListener != null) {
                barListener.onCancel();
            }
        }
        return true;
    }

    /**
     * Cancel, back and confirm each check this for null, so none of them reports anything until it
     * is set.
     */
    public void setBarViewControlListener(BitmapResultListener listener) {
        this.barListener = listener;
    }

    /**
     * The adapter gets the source bitmap so it can render small previews of each preset from it;
     * taps on items go to ResourceSelectListener.
     */
    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.style_list);
        resourceLoader = new CurveResourceLoader(context);
        adapter = new ResourceAdapter(context, resourceLoader.getResourceList(),
                bitmap);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnItemSelectListener(new ResourceSelectListener(this));
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.curve_adjust_barview, this, true);
        // Focus is requested so that this view receives key events, including the back key handled
        // in onKeyDown.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
        // The cancel and confirm listeners read barListener when tapped, so the result listener
        // may be set after construction.
        findViewById(R.id.curve_cancel_btn).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.bar_ok_btn).setOnClickListener(new ApplyFilterClickListener(this));

        setupRecyclerView();

        curveContainer = (FrameLayout) findViewById(R.id.curve_container);

        imageView = (GPUImageView) findViewById(R.id.image_view);
        imageView.setImage(bitmap);
        imageView.setBackgroundColor(context.getResources().getColor(
                R.color.ny_middle_gray));
        filter = new ToneCurveFilter();

        // Starting from identity curves means the preview first shows the image unchanged.
        curves = createDefaultCurves();
        filter.setRgbCurvePoints(curves.get(0));
        filter.setRedCurvePoints(curves.get(1));
        filter.setGreenCurvePoints(curves.get(2));
        filter.setBlueCurvePoints(curves.get(3));
        imageView.setFilter(filter);

        // The touch area is a square as wide as the screen minus 40 dp. For example, if dip2px
        // returns 120 on a 1080 px wide screen, each side is 960 px.
        int touchSize = ScreenUtils.getScreenWidth(context)
                - ScreenUtils.dip2px(context, 40.0F);
        curveView = new AdjustCurveTouchView(context, touchSize);
        curveView.setSourceBitmap(bitmap);
        curveView.setCurveTouchEventCallBack(new CurveTouchCallback(this));
        curveContainer.addView(curveView, new LayoutParams(touchSize, touchSize, Gravity.CENTER));

        findViewById(R.id.curve_rgb_tv).setOnClickListener(this);
        findViewById(R.id.curve_red_tv).setOnClickListener(this);
        findViewById(R.id.curve_green_tv).setOnClickListener(this);
        findViewById(R.id.curve_blue_tv).setOnClickListener(this);
        rgbTab = findViewById(R.id.curve_rgb_tab_line);
        redTab = findViewById(R.id.curve_red_tab_line);
        greenTab = findViewById(R.id.curve_green_tab_line);
        blueTab = findViewById(R.id.curve_blue_tab_line);

        toggleButton = findViewById(R.id.curve_toggle_btn);
        toggleButton.setOnClickListener(this);
        // The toggle starts selected because the curve view starts visible.
        toggleButton.setSelected(true);
    }

    // Identity curves for RGB, red, green and blue
    private static List<PointF[]> createDefaultCurves() {
        List<PointF[]> curves = new ArrayList<PointF[]>();
        curves.add(createCurve(0.0F, 0.0F, 1.0F, 1.0F));
        curves.add(createCurve(0.0F, 0.0F, 1.0F, 1.0F));
        curves.add(createCurve(0.0F, 0.0F, 1.0F, 1.0F));
        curves.add(createCurve(0.0F, 0.0F, 1.0F, 1.0F));
        return curves;
    }

    /**
     * Builds a two-point curve from two coordinates in the 0 to 1 range used by every curve here.
     */
    private static PointF[] createCurve(float p0X, float p0Y, float p1X,
                                        float p1Y) {
        PointF[] curvePoints = new PointF[2];
        curvePoints[0] = new PointF(p0X, p0Y);
        curvePoints[1] = new PointF(p1X, p1Y);
        return curvePoints;
    }

    /**
     * Loads a preset's four curves into the filter, reading list indexes 0 to 3 as RGB, red,
     * green, blue, the order CurveResource builds them in. It also moves the underline back to the
     * RGB tab.
     */
    final void applyCurveResource(CurveResource curveResource) {
        setSelect(rgbTab);
        filter.setRgbCurvePoints(curveResource.getCurves().get(0).getPointsArray());
        filter.setRedCurvePoints(curveResource.getCurves().get(1).getPointsArray());
        filter.setGreenCurvePoints(curveResource.getCurves().get(2).getPointsArray());
        filter.setBlueCurvePoints(curveResource.getCurves().get(3).getPointsArray());
        // Redraws the preview so the new curves show.
        imageView.requestRender();
    }
}
