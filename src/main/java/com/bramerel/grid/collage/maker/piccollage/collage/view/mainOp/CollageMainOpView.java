/*
 * Hosts the collage editor's operation bar, with three tabs (modes 0, 1 and 2) that swap a filter,
 * adjust or item panel into one FrameLayout container. A scale picker is also added over the
 * container when the filter panel reports that it is hidden. Set the listeners, sizes and image
 * count before calling createView with a mode, because each sub-panel is built on its first show
 * from the values held at that moment. Tab clicks, close and confirm all arrive through onClick.
 * The three showing flags record which panels were opened since the bar last closed, and they are
 * reported to the PanelListener on close. While the scale picker shows, close and confirm act on
 * it alone.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.galmerix.lib.collagelib.resource.CollageResource;
import org.galmerix.lib.resource.BMWBRes;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BackgroundItem;

/**
 * Controls the collage operation panels: the filter, adjust and item tabs,
 * plus the scale picker shown on top of the filter panel.
 */
public class CollageMainOpView implements View.OnClickListener, FilterPanel.Listener {

    /**
     * Tab mode for panel selection
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TabMode {}

    /**
     * Listener for scale resource selection and changes
     */
    public interface ScaleListener {
        void onResourceSelected(BMWBRes br);

        /**
         * @param scale Width/height scale value
         */
        void onScaleChanged(float scale);

        /**
         * Load thumbnail for resource
         */
        void loadThumbnail(ImageView v, CollageResource br);
    }

    /**
     * Supplies and receives the values of the adjust panel's seek bars.
     */
    public interface AdjustListener {
        /**
         * Each index pairs a setter with a getter for one AdjustPanel bar: first for th_seek_rect,
         * second for th_seek_roundness, third for th_seek_sampling and fourth for
         * th_seek_rotation.
         */
        void setFourthValue(int progress);
        int getFirstValue();
        void setSecondValue(int progress);
        void setFirstValue(int progress);
        void setThirdValue(int progress);
        int getSecondValue();
        int getThirdValue();
        int getFourthValue();
    }

    /**
     * Source and receiver of the item panel's selection
     */
    public interface ItemSource {
        /**
         * @return id of the currently selected item
         */
        int getSelectedId();

        /**
         * Called when an item is selected
         */
        void onItemSelected(BackgroundItem item);
    }

    /**
     * Panel visibility listener for scale confirmation and dismissal
     */
    public interface PanelListener {
        /**
         * The first two concern only the scale picker; onConfirm and onPanelsChanged are sent when
         * the whole bar closes.
         */
        void onScaleConfirmed();
        void onScaleDismissed();
        void onConfirm();
        void onPanelsChanged(boolean filter, boolean adjust, boolean items);
    }

    // Panel instances
    private FilterPanel filterPanel;
    /**
     * Each panel is created on its first show and reused afterwards, so listeners or sizes changed
     * later do not reach an existing panel.
     */
    private AdjustPanel adjustPanel;
    private ItemPanel itemPanel;
    private ScaleView scaleView;

    // Listeners
    private ScaleListener scaleListener;
    private AdjustListener adjustListener;
    private PanelListener panelListener;
    private ItemSource itemSource;

    // View references
    private FrameLayout container;
    private View rootView;
    private View filterTab;
    private View adjustTab;
    private View itemTab;
    private View filterSection;
    private View adjustSection;
    private View itemSection;

    // State
    private String itemFilter;
    /**
     * Current tab: 0 filter, 1 adjust, 2 item. onClick compares it to skip the tab already open
     * and to choose the slide direction.
     */
    public int tabMode = 0;
    /**
     * Set by the show methods and cleared only when the bar closes, so after tab switches more
     * than one can be true.
     */
    private boolean filterShowing = false;
    private boolean adjustShowing = false;
    private boolean itemShowing = false;

    // Panel dimensions
    private int panelWidth;
    private int panelHeight;
    private int panelMargin;
    private int imageCount = 1;
    private int imageHeight;
    private int maxHeight;

    /**
     * Closes in two steps. A call made while the scale picker shows only removes the picker,
     * restores its saved choice and reports the dismissal; the next call removes the whole bar.
     * The flags are reported before being reset, so the listener learns which panels had been
     * opened.
     */
    private void hidePanel() {
        if (scaleView != null && scaleView.isShowing()) {
            scaleView.detachView();
            scaleView.revertSelection();
            if (panelListener != null) {
                panelListener.onScaleDismissed();
            }
            return;
        }

        if (rootView != null && rootView.getParent() != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            group.removeView(rootView);
        }

        if (panelListener != null) {
            panelListener.onPanelsChanged(filterShowing, adjustShowing, itemShowing);
        }

        this.filterShowing = false;
        this.adjustShowing = false;
        this.itemShowing = false;
    }

    private void addScaleView(Context ctx) {
        if (scaleView == null) {
            scaleView = new ScaleView(scaleListener);
        }

        if (container != null) {
            View v = scaleView.createView(ctx, container);
            if (v != null) {
                container.addView(v);
            }
        }
    }

    /**
     * Hides all three sections and deselects all tabs so that selectTab can then mark just one.
     */
    private void resetTabStates() {
        if (filterSection != null) {
            filterSection.setVisibility(View.GONE);
        }
        if (adjustSection != null) {
            adjustSection.setVisibility(View.GONE);
        }
        if (itemSection != null) {
            itemSection.setVisibility(View.GONE);
        }

        if (filterTab != null) {
            filterTab.setSelected(false);
        }
        if (adjustTab != null) {
            adjustTab.setSelected(false);
        }
        if (itemTab != null) {
            itemTab.setSelected(false);
        }
    }

    /**
     * Makes the scale picker grow in and shrink out horizontally over 200 ms. The transition stays
     * on the container until applySlideTransition replaces it.
     */
    private void applyScaleAnimation() {
        if (container == null) return;

        LayoutTransition trans = new LayoutTransition();
        trans.setDuration(200);
        trans.setAnimator(LayoutTransition.APPEARING,
                ObjectAnimator.ofFloat(null, "scaleX", 0, 1));
        trans.setAnimator(LayoutTransition.DISAPPEARING,
                ObjectAnimator.ofFloat(null, "scaleX", 1, 0));
        container.setLayoutTransition(trans);
    }

    /**
     * A mode other than 0, 1 or 2 shows no panel and selects no tab. Unlike a tab click, no slide
     * transition is set here.
     */
    public View createView(Context ctx, ViewGroup group, @TabMode int mode) {
        tabMode = mode;

        if (rootView == null) {
            inflateRootView(ctx, group);
        }

        if (rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }

        // Show the panel for the current mode
        if (mode == 0) {
            showFilterPanel(ctx);
        } else if (mode == 1) {
            showAdjustPanel(ctx);
        } else if (mode == 2) {
            showItemPanel(ctx);
        }

        // The reset must come before selectTab, or the previously selected tab would stay
        // highlighted too.
        resetTabStates();
        selectTab(mode);

        return rootView;
    }

    /** The number of photos in the collage; the layout tab lists the templates for it. */
    public void setImageCount(int count) {
        this.imageCount = count;
    }

    /** The height of the first photo. */
    public void setImageHeight(int height) {
        this.imageHeight = height;
    }

    public void setMaxHeight(int height) {
        this.maxHeight = height;
    }

    /** The back key closes the panels; true when they were showing. */
    public boolean onBackKey() {
        return dismissIfShowing();
    }

    public void setPanelMargin(int margin) {
        panelMargin = margin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.panel_more:
                hidePanel();
                break;

            case R.id.th_panel_filter:
                // Filter is the leftmost tab, so switching to it always slides the new panel in
                // from the left.
                if (container != null && tabMode != 0) {
                    tabMode = 0;
                    applySlideTransition(false);
                    showFilterPanel(container.getContext());
                    resetTabStates();
                    selectTab(0);
                }
                break;

            case R.id.th_panel_adjust:
                if (container != null && tabMode != 1) {
                    // The direction is decided before tabMode changes. From tab 0, 1 > 0 holds and
                    // the panel enters from the right; from tab 2 it enters from the left.
                    applySlideTransition(1 > tabMode);
                    tabMode = 1;
                    showAdjustPanel(container.getContext());
                    resetTabStates();
                    selectTab(1);
                }
                break;

            case R.id.th_panel_item:
                if (container != null && tabMode != 2) {
                    // From tab 0 or 1 this is true, so the item panel enters from the right.
                    applySlideTransition(2 > tabMode);
                    tabMode = 2;
                    showItemPanel(container.getContext());
                    resetTabStates();
                    selectTab(2);
                }
                break;

            case R.id.panel_ok:
                // While the scale picker shows, confirm only stores its current choice as the
                // saved one and removes the picker; the bar stays open.
                if (scaleView != null && scaleView.isShowing()) {
                    scaleView.detachView();
                    scaleView.saveSelection();
                    if (panelListener != null) {
                        panelListener.onScaleConfirmed();
                    }
                    return;
                }

                // Confirming the bar reports onConfirm; unlike the close button, it sends no
                // onPanelsChanged.
                if (filterPanel != null) {
                    filterPanel.dismiss();
                }

                if (rootView != null && rootView.getParent() != null) {
                    ViewGroup group = (ViewGroup) rootView.getParent();
                    group.removeView(rootView);
                }

                if (panelListener != null) {
                    panelListener.onConfirm();
                }

                this.filterShowing = false;
                this.adjustShowing = false;
                this.itemShowing = false;
                break;
        }
    }

    /**
     * The flag is set before hideAllPanels, which leaves the flags alone. The filter is pushed on
     * every show because the panel builds a new adapter in createView.
     */
    private void showItemPanel(Context ctx) {
        this.itemShowing = true;
        hideAllPanels();

        if (itemPanel == null) {
            itemPanel = new ItemPanel(itemSource);
        }

        if (container != null) {
            View v = itemPanel.createView(ctx, container);
            if (v != null) {
                container.addView(v);
            }
            itemPanel.setFilter(itemFilter);
        }
    }

    /**
     * Removes every panel's view before another is added. An open scale picker is closed as
     * confirmed here, so switching tabs keeps the picked scale instead of reverting it.
     */
    private void hideAllPanels() {
        if (filterPanel != null) {
            filterPanel.hide();
        }

        if (adjustPanel != null) {
            adjustPanel.removeFromParent();
        }

        if (itemPanel != null) {
            itemPanel.detachView();
        }

        if (scaleView != null && scaleView.isShowing()) {
            scaleView.detachView();
            scaleView.saveSelection();
            if (panelListener != null) {
                panelListener.onScaleConfirmed();
            }
        }
    }

    /**
     * Hides the panels and returns whether they were visible
     */
    public boolean dismissIfShowing() {
        // Visibility is read before hidePanel may remove the root view. With the picker open the
        // bar stays attached, so the first back press closes only the picker and still returns
        // true.
        boolean visible = rootView != null && rootView.getParent() != null;
        hidePanel();
        return visible;
    }

    private void inflateRootView(Context ctx, ViewGroup parent) {
        if (ctx == null) {
            return;
        }

        rootView = LayoutInflater.from(ctx)
                .inflate(R.layout.view_collage_main_op, parent, false);
        container = (FrameLayout) rootView.findViewById(R.id.panel_container);

        rootView.findViewById(R.id.th_panel_filter).setOnClickListener(this);
        rootView.findViewById(R.id.th_panel_adjust).setOnClickListener(this);
        rootView.findViewById(R.id.th_panel_item).setOnClickListener(this);
        rootView.findViewById(R.id.panel_more).setOnClickListener(this);
        rootView.findViewById(R.id.panel_ok).setOnClickListener(this);

        filterSection = rootView.findViewById(R.id.th_panel_filter_section);
        adjustSection = rootView.findViewById(R.id.th_panel_adjust_section);
        itemSection = rootView.findViewById(R.id.th_panel_item_section);

        filterTab = rootView.findViewById(R.id.th_panel_filter_tab);
        adjustTab = rootView.findViewById(R.id.th_panel_adjust_tab);
        itemTab = rootView.findViewById(R.id.th_panel_item_tab);
    }

    public void setPanelWidth(int w) {
        panelWidth = w;
    }

    private void showFilterPanel(Context ctx) {
        this.filterShowing = true;
        hideAllPanels();

        if (filterPanel == null) {
            // Width, height and margin are read only here, so their setters take effect only
            // before the first filter show. The bar registers itself to receive onFilterHidden.
            filterPanel = new FilterPanel(scaleListener, panelWidth, panelHeight, panelMargin);
            filterPanel.setListener(this);
        }
        filterPanel.setImageCount(imageCount);

        if (container != null) {
            View v = filterPanel.createView(ctx, container);
            if (v.getParent() != null) {
                Log.e("tag", "22:" + v.getParent().toString());
            }
            if (v != null) {
                container.addView(v);
            }
        }
    }

    private void selectTab(@TabMode int mode) {
        switch (mode) {
            case 0:
                if (filterSection != null) {
                    filterSection.setVisibility(View.VISIBLE);
                }
                if (filterTab != null) {
                    filterTab.setSelected(true);
                }
                break;

            case 1:
                if (adjustSection != null) {
                    adjustSection.setVisibility(View.VISIBLE);
                }
                if (adjustTab != null) {
                    adjustTab.setSelected(true);
                }
                break;

            case 2:
                if (itemSection != null) {
                    itemSection.setVisibility(View.VISIBLE);
                }
                if (itemTab != null) {
                    itemTab.setSelected(true);
                }
                break;
        }
    }

    @Override
    public void onFilterHidden() {
        if (container != null) {
            applyScaleAnimation();
            addScaleView(container.getContext());
        }
    }

    public void setScaleListener(ScaleListener listener) {
        this.scaleListener = listener;
    }

    public void setAdjustListener(AdjustListener listener) {
        this.adjustListener = listener;
    }

    public void setItemSource(ItemSource source) {
        this.itemSource = source;
    }

    public void setPanelListener(PanelListener listener) {
        this.panelListener = listener;
    }

    public void setPanelHeight(int height) {
        this.panelHeight = height;
    }

    /**
     * Stored for later shows and pushed at once to an existing panel.
     */
    public void setItemFilter(String filter) {
        this.itemFilter = filter;
        if (itemPanel != null) {
            itemPanel.setFilter(filter);
        }
    }

    private void showAdjustPanel(Context ctx) {
        this.adjustShowing = true;
        hideAllPanels();

        if (adjustPanel == null) {
            adjustPanel = new AdjustPanel(adjustListener);
        }

        if (container != null) {
            View v = adjustPanel.createView(ctx, container);
            if (v != null) {
                container.addView(v);
            }
        }
    }

    /**
     * Animates only appearing views along X, starting one container width away. true starts at
     * +width and enters from the right; false starts at -width and enters from the left. In a
     * 1080-pixel container, a true call animates translationX from 1080 to 0.
     */
    private void applySlideTransition(boolean slideLeft) {
        if (container == null) return;

        LayoutTransition trans = new LayoutTransition();
        if (slideLeft) {
            trans.setAnimator(LayoutTransition.APPEARING,
                    ObjectAnimator.ofFloat(null, "translationX", container.getWidth(), 0));
        } else {
            trans.setAnimator(LayoutTransition.APPEARING,
                    ObjectAnimator.ofFloat(null, "translationX", -container.getWidth(), 0));
        }
        container.setLayoutTransition(trans);
    }
}
