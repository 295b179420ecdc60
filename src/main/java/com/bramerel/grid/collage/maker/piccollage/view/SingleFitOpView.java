/*
 * A two-tab panel for adjusting a photo's fit and scale: one tab hosts a FitView and the other a
 * ScaleView, and only one of them sits in the shared container at a time. A tab click tears down
 * the shown view, builds the other one, slides it in and updates which panel and tab look
 * selected. Choices flow out through FitLayoutForwarder and ScaleListener to the
 * FitLayoutListener, and confirm and cancel are reported there too.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp.ScaleView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SingleFitOpView extends ConstraintLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private View fitTab;
    private View scaleTab;
    FitView fitView;
    private ScaleView scaleView;
    /**
     * Package-visible so that FitLayoutForwarder and ScaleListener can read it; it stays null
     * until setOnSingleFitLayoutViewListener is called, and every use checks for null.
     */
    FitLayoutListener layoutListener;
    /**
     * Kept at TAB_MODE_FIT or TAB_MODE_SIZE; onClick compares it with the clicked tab, so clicking
     * the current tab does nothing.
     */
    @TabMode
    public int tabMode = TAB_MODE_FIT;
    private FitView.FitState fitState;
    private float baseScale;
    private boolean fitActive = false;
    private boolean scaleActive = false;
    private boolean fitFlag = true;
    private FrameLayout container;
    private View fitPanel;
    private View scalePanel;

    /**
     * state and baseScale are read later, when the fit and scale views are built; initViews builds
     * the fit tab straight away, before any listener can be set.
     */
    public SingleFitOpView(final Context context, final FitView.FitState state, float baseScale, boolean isInCollage) {
        super(context);
        this.context = context;
        this.fitFlag = isInCollage;
        this.fitState = state;
        this.baseScale = baseScale;
        initViews(context);
    }

    private void initViews(final Context context) {
        if (context == null) {
            return;
        }

        // With attachToRoot true, inflate returns this view itself, so rootView is this
        // SingleFitOpView, and removing it from its parent takes the whole panel off screen.
        rootView = LayoutInflater.from(context).inflate(R.layout.main_op_fit_fragment, this, true);

        container = rootView.findViewById(R.id.fl_single_fit_container);

        rootView.findViewById(R.id.fl_single_fit_tab_fit).setOnClickListener(this);
        rootView.findViewById(R.id.fl_single_fit_tab_size).setOnClickListener(this);
        rootView.findViewById(R.id.fl_single_fit_confirm).setOnClickListener(this);
        rootView.findViewById(R.id.fl_single_fit_cancel).setOnClickListener(this);

        fitPanel = rootView.findViewById(R.id.fitPanel);
        scalePanel = rootView.findViewById(R.id.scalePanel);

        fitTab = rootView.findViewById(R.id.fitTab);
        scaleTab = rootView.findViewById(R.id.scaleTab);

        createTabView(context, container, TAB_MODE_FIT);
    }

    private void detachRootView() {
        // While the scale view is showing, confirm only closes it and reverts its selection,
        // returning early so that the panel stays attached and the flags stay set.
        if (scaleView != null && scaleView.isShowing()) {
            scaleView.detachView();
            scaleView.revertSelection();
            return;
        } else {

            if (rootView != null && rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }


        fitActive = false;
        scaleActive = false;
    }

    /**
     * Called before either tab's view is shown, so the container holds only one view; a showing
     * scale view saves its selection here, unlike detachRootView, which reverts it.
     */
    private void resetViews() {
        if (fitView != null) {
            fitView.detach();
        }
        if (scaleView != null && scaleView.isShowing()) {
            scaleView.detachView();
            scaleView.saveSelection();
        }
    }

    private void resetTabs() {

        if (fitPanel != null) {
            fitPanel.setVisibility(GONE);
        }

        if (scalePanel != null) {
            scalePanel.setVisibility(GONE);
        }


        if (fitTab != null) {
            fitTab.setSelected(false);
        }
        if (scaleTab != null) {
            scaleTab.setSelected(false);
        }

    }

    private void setTabState(@TabMode int mode) {
        switch (mode) {
            case TAB_MODE_FIT:
                if (fitPanel != null) {
                    fitPanel.setVisibility(VISIBLE);
                }
                if (fitTab != null) {
                    fitTab.setSelected(true);
                }
                break;
            case TAB_MODE_SIZE:
                if (scalePanel != null) {
                    scalePanel.setVisibility(VISIBLE);
                }
                if (scaleTab != null) {
                    scaleTab.setSelected(true);
                }
                break;
        }
    }

    public FitView.FitState getCurrentFitState() {
        if (fitView != null) {
            return fitView.getState();
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_single_fit_confirm:
                // detachRootView runs first, so the listener hears of the confirm after the panel
                // or the open scale view has closed.
                detachRootView();
                if (layoutListener != null) {
                    layoutListener.onFitConfirmed();
                }
                break;
            case R.id.fl_single_fit_cancel:
                // Cancel clears the flags and notifies the listener but leaves the panel attached.
                fitActive = false;
                scaleActive = false;

                if (layoutListener != null) {
                    layoutListener.onCancelled();
                }
                break;
            case R.id.fl_single_fit_tab_fit:
                if (container != null) {
                    // 若点击不是当前位置
                    if (tabMode != TAB_MODE_FIT) {
                        tabMode = TAB_MODE_FIT;
                        setSlideAnimation(false);
                        showFitView(container.getContext());
                        resetTabs();
                        setTabState(tabMode);
                    }
                }
                break;
            case R.id.fl_single_fit_tab_size:
                if (container != null) {
                    if (tabMode != TAB_MODE_SIZE) {
                        // The direction is computed before tabMode changes: coming from
                        // TAB_MODE_FIT gives 1 > 0, which is true, so the scale view slides in
                        // from the right.
                        setSlideAnimation(TAB_MODE_SIZE > tabMode);
                        tabMode = TAB_MODE_SIZE;
                        showScaleView(container.getContext());
                        resetTabs();
                        setTabState(tabMode);
                    }
                }
                break;
        }
    }

    public void setOnSingleFitLayoutViewListener(final FitLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    private void showFitView(Context context) {
        fitActive = true;
        resetViews();

        if (fitView == null) {
            fitView = new FitView();
        }
        fitView.setListener(new FitLayoutForwarder(this));

        if (container != null) {
            final View view = fitView.getView(context, fitState, container,fitFlag);
            if(view.getParent()!=null){
                Log.e("tag","22:"+view.getParent().toString());
            }
            if (view != null) {
                container.addView(view);
            }
        }
    }


    /**
     * Receives every outcome of the panel: fit state and progress changes from FitView, inverted
     * scale from ScaleView, and confirm and cancel from the buttons.
     */
    public interface FitLayoutListener {
        public void onFitConfirmed();

        public void onFitStateChanged(final FitView.FitState state);

        public void onCancelled();

        public void onProgressChanged(final int progress);

        public void onScaleChanged(final float scale);
    }

    /**
     * A source-retained IntDef, so it only lets lint check that tab modes passed around are one of
     * the two constants.
     */
    @IntDef(value = {
            TAB_MODE_FIT,
            TAB_MODE_SIZE
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface TabMode {
    }

    /**
     * The order of the values matters, because onClick compares them to choose the slide
     * direction.
     */
    public final static int TAB_MODE_FIT = 0;

    public final static int TAB_MODE_SIZE = 1;

    public View createTabView(final Context context, final ViewGroup container, @TabMode int mode) {
        tabMode = mode;

        if (rootView == null) {
            initViews(context);
        }
        // Detaching rootView lets the caller attach the returned view anew; since rootView is this
        // panel, this also undoes any earlier attachment.
        if(rootView.getParent()!=null){
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        switch (mode) {
            case TAB_MODE_FIT:
                showFitView(context);
                break;
            case TAB_MODE_SIZE:
                showScaleView(context);
                break;
        }

        resetTabs();
        setTabState(mode);

        return rootView;
    }

    // 切换Tab时的滑动动画
    private void setSlideAnimation(final boolean left2Right) {
        if (container == null) {
            return;
        }
        // A new LayoutTransition replaces the container's previous one. Its APPEARING animator
        // moves each added child from one container width away to 0, for example from 1080 to 0 px
        // on a 1080-px container, and a container that has not been laid out yet has width 0 and
        // gives no slide.
        LayoutTransition transition = new LayoutTransition();
        if (left2Right) {
            transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat
                    (null, "translationX", container.getWidth(), 0));
        } else {
            transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat
                    (null, "translationX", -container.getWidth(), 0));
        }
        container.setLayoutTransition(transition);
    }


    private void showScaleView(Context context) {
        scaleActive = true;
        resetViews();

        if (scaleView == null) {
            scaleView = new ScaleView(new ScaleListener(this));
        }
        if (container != null) {
            final View view = scaleView.createView(context, container);
            // Unless the photo is in ORIGINAL state, the scale view starts at 1/baseScale, for
            // example 0.5 for a baseScale of 2.0.
            if (fitState != FitView.FitState.ORIGINAL) {
                scaleView.setScale(1.0f / baseScale);
            }
            if (view != null) {
                container.addView(view);
            }
        }
    }

}
