/*
 * Sticker picker panel. It inflates its layout, wires the buttons, creates a StickerManager2 with
 * a group bar adapter, and starts the asynchronous group load. Once loading finishes, initPages
 * builds five grid pages in a ViewPager, selects the group holding page 0 and sets up the page
 * dots. A group tap goes through scrollToGroup, which centers that group in the bar and turns the
 * pager to the group's first page. A chosen sticker reaches the host through
 * dispatchStickerSelected and sendStickerToListener.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.frame.view.HorizontalListView;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;

/**
 * 贴图中心界面
 * 按下底部分组列表小图标，则ViewPager翻到该组对应的贴图页
 * 自定义HorizontalListView
 */
public class VerStickerView extends FrameLayout {

    public interface OnStickerSelectListener {
        void onStickersSelected(List<BMWBRes> list);

        void onGroupSelected(StickerGroup group);

        void onDismiss();

        void onShow();
    }

    Context context;

    StickerAdapter stickerAdapter;
    /**
     * 底部coolbar.组名items
     */
    HorizontalListView groupList;
    /**
     * 使用ViewPager实现贴图翻页功能
     */
    private ViewPager viewPager;
    private PageController pageController;
    boolean normalShow = true;
    /**
     * One adapter per pager page, kept so reset and recycleAll can free their bitmaps.
     */
    List<GridStickerAdapter> gridAdapters;

    StickerManager2 manager;
    OnStickerSelectListener listener;

    public VerStickerView(Context context, boolean showNormalText) {
        super(context);
        this.normalShow = showNormalText;
        initViews(context);
        initStickers();
    }

    public void setNormalShow(boolean isNormal) {
        normalShow = isNormal;
    }

    public void setOnStickerNewChooseListener(OnStickerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化相关贴图
     */
    private void initStickers() {
        // A fresh manager is made on every call, so reset gets an empty group list and restarts
        // page numbering from 0.
        manager = new StickerManager2(getContext());

        stickerAdapter = new StickerAdapter(getContext(), VerStickerView.this, manager);
        // Selecting row 0 before the load just records the highlight, since the manager has no
        // groups yet.
        stickerAdapter.selectPosition(0);

        groupList = (HorizontalListView) this.findViewById(R.id.group_list_view);
        groupList.setAdapter(stickerAdapter);
        groupList.setOnItemClickListener(new GroupItemClickListener(this));

        manager.loadStickers(new StickersLoadedListener(this));
    }

    /**
     * 初次加载贴图结束后，对ViewPager初始化
     */
    final void initPages() {
        // The pager always gets five pages, whatever page total the manager computed.
        List<View> pages = new ArrayList<View>();
        gridAdapters = new ArrayList<GridStickerAdapter>();
        //固定写死翻页（5页）
        for (int i = 0; i < 5; i++) {
            GridView gridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.item_stick_gridview, null, false);
            //仅用于界面翻页
            pages.add(gridView);

            GridStickerAdapter gridAdapter = new GridStickerAdapter(getContext());
            gridAdapters.add(gridAdapter);
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(new GridItemClickListener(this, gridAdapter));
        }

        viewPager = (ViewPager) findViewById(R.id.romceo);
        pageController = new PageController(viewPager);

        VerPageIndicatorView indicatorView = (VerPageIndicatorView) findViewById(R.id.sticker_indicatorView);
        int selectedPos = 0;
        // With no groups, getGroupOf returns 0, and getItem(0) on the empty list gives null, which
        // the checks below handle.
        int groupPosition = stickerAdapter.getGroupOf(selectedPos);
        stickerAdapter.selectPosition(groupPosition);

        StickerItem stickerItem = stickerAdapter.getItem(groupPosition);
        if (stickerItem != null && stickerItem.isStoreGroup()) {
            indicatorView.setVisibility(GONE);
        }
        if (stickerItem != null) {
            indicatorView.setPageCount(stickerItem.getPageCount());
            // Page 0 minus the group's start page. For the group found from page 0, that start
            // page is 0 when its page count is non-zero, so dot 0 is selected.
            int curPage = selectedPos - stickerItem.getStartPage();
            indicatorView.setSelectedPage(curPage);
        }

        /**
         * 调用适配器为GridView进行数据的加载
         */
        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);

        // The listener gets the indicator so page changes can move the dots.
        viewPager.addOnPageChangeListener(new StickerPageChangeListener(this, indicatorView));
    }

    public void reset() {
        try {
            if (stickerAdapter != null) {
                // Frees the bar icons before the adapter is dropped.
                stickerAdapter.recycleHolders();
            }
            stickerAdapter = null;
            if (gridAdapters != null) {
                for (GridStickerAdapter gridAdapter : gridAdapters) {
                    gridAdapter.recycle();
                }
            }
            if (viewPager != null) {
                viewPager.setAdapter(null);
                viewPager = null;
            }
            if (gridAdapters != null) {
                gridAdapters.clear();
                gridAdapters = null;
            }
            // Builds a new manager and bar adapter, sets it on the group list and starts a new
            // load. Any exception in this method is swallowed.
            initStickers();
        } catch (Exception e) {
        }
    }

    // 供同包中的监听类调用
    static void dispatchStickerSelected(VerStickerView view, StickerItem item) {
        // Static bridge so listener classes in this package can reach the private
        // sendStickerToListener.
        view.sendStickerToListener(item);
    }

    /**
     * 贴纸功能界面初始化
     */
    public void initViews(Context context) {
        this.context = context;
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        inflate(getContext(), R.layout.view_ver_stick_selector, this);
        //点击事件：Back键
        findViewById(R.id.cancel_btn).setOnClickListener(new CancelClickListener(this));
        //贴图功能“保存”点击事件
        findViewById(R.id.confirm_btn).setOnClickListener(new ConfirmClickListener(this));

        //Title (贴纸)
        ((TextView) findViewById(R.id.titleText)).setText("Sticker");

        findViewById(R.id.cancel_btn_WPL).setOnClickListener(new CancelWplClickListener(this));
    }

    public VerStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
        initStickers();
    }

    /**
     * 底部coolbar.组名items
     * @param groupPosition 按下的组名items索引
     * @param firstLoad 为true时不滚动底部列表
     */
    final void scrollToGroup(final int groupPosition, boolean firstLoad) {
        // Each bar item is taken as 60 dp wide. On a 1080 px screen at density 3, the gap is 180
        // px, so group 4 scrolls to 720 − (1080 − 180) / 2 = 270, which centers it.
        int gap = ScreenUtils.dip2px(getContext(), 60.0F);
        if (!firstLoad) {
            int scrollPixels = gap * groupPosition;
            int mar = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 60.0F)) / 2;
            groupList.scrollToX(scrollPixels - mar);
        }

        /**
         * ViewPager翻到该组的首页
         */
        StickerItem si = stickerAdapter.getItem(groupPosition);
        // Requires initPages to have run, since pageController is only created there.
        pageController.setCurrentPage(si.getStartPage(), false);
    }

    /**
     * 点击添加到编辑界面，回调处理
     */
    private void sendStickerToListener(StickerItem item) {
        if (listener != null) {
            List<BMWBRes> list = new ArrayList<BMWBRes>();
            //assets中的贴图改为从assets加载
            if (item.isFromAssets()) {
                // An asset sticker is changed in place to load both image and icon from assets, so
                // the item keeps this setting for later use too.
                item.setImageType(BMWBRes.LocationType.ASSERT);
                item.setImageFileName(item.getIconFileName());
                item.setIconType(BMWBRes.LocationType.ASSERT);
            }
            list.add(item);
            listener.onStickersSelected(list);
        }
    }

    public void recycleAll() {
        // Frees bitmaps only; the adapters and pager stay attached, unlike reset.
        if (stickerAdapter != null) {
            stickerAdapter.recycleHolders();
        }
        if (gridAdapters != null) {
            for (GridStickerAdapter a : gridAdapters) {
                a.recycle();
            }
        }
    }

    /** Frees the bitmaps and forgets the host; called when the panel is thrown away. */
    public void release() {
        recycleAll();
        listener = null;
    }

    /** Reloads the groups, e.g. after the store added one. */
    public void refresh() {
        // Recycles everything, rebuilds the manager and adapter, and starts a new asynchronous
        // load.
        reset();
    }

}
