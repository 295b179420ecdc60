/*
 * Sticker picker bar: a horizontal list of sticker group icons above a paged grid of the chosen
 * group's stickers, plus back and more buttons. Building the view reads the online group metadata
 * and builds a StickerGroupProvider, which also resets the static page counts the pager reads,
 * then opens group 0. Tapping a group rebuilds the pager for it, and sticker, back and more events
 * reach the StickerBarListener set by the host, if any. The context must be a BMContext, since its
 * support fragment manager hosts the pager pages.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.galmerix.lib.activity.BMContext;
import org.galmerix.lib.onlinestore.model.manager.OnlineStickerGroupManager;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceManager;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResourceListAdapter;
import org.galmerix.viewpagerindicator.BMCirclePageIndicator;
import org.galmerix.viewpagerindicator.PageIndicator;
import org.syneno.libsquare.R;

public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {
    ViewPager viewPager;
    PageIndicator indicator;

    StickerPagerAdapter stickerPagerAdapter;
    private BMWBHorizontalListView groupListView;
    ResourceListAdapter groupAdapter;
    StickerGroupProvider groupSource;

    /**
     * The click listener classes and the forwarder read this field directly, and events are
     * dropped while it is null.
     */
    StickerBarListener stickerListener;

    View backButton;
    View moreButton;

    Context context;

    public ViewStickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_view_selector_sticker, this, true);

        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.indicator = (BMCirclePageIndicator) findViewById(R.id.indicator);

        this.context = context;


        OnlineStickerGroupManager.init(getContext()); //初始化元数据
        // Built before the pager, so the static page counts exist when the catalog asks for them.
        this.groupSource = new StickerGroupProvider(context, 0, OnlineStickerGroupManager.getGroups());
        this.groupListView = (BMWBHorizontalListView) findViewById(R.id.horizontalListView1);
        this.groupListView.setOnItemClickListener(this);

        backButton = findViewById(R.id.vBack);
        backButton.setOnClickListener(new BackClickListener(this));

        View imgBackView = findViewById(R.id.image_back);
        imgBackView.setOnClickListener(new ImageBackClickListener(this));

        /**更多按钮*/
        moreButton = findViewById(R.id.vMore);
        moreButton.setOnClickListener(new MoreClickListener(this));

        //检测是否有未查看的更新
        if (OnlineStickerGroupManager.hasNewUpdate()) {
            View viewNew = findViewById(R.id.image_new);
            viewNew.setVisibility(View.VISIBLE);
        }


        this.setStickerGroupAdapter(groupSource);
        // Open the first group in the list.
        setStickerAdapter(0);


    }

    private BMContext getMyContext() {
        return (BMContext) this.getContext();
    }

    private void setStickerAdapter(int position) {
        // Detach the listener and free the current page's bitmaps before the old adapter is
        // dropped.
        if (stickerPagerAdapter != null) {
            stickerPagerAdapter.setSelectionListener(null);
            stickerPagerAdapter.releaseFragment();
            stickerPagerAdapter = null;
        }
        // Any failure, such as a context that is not a BMContext, is caught below and leaves the
        // bar with no new pager adapter.
        try {

            // Here position becomes the pager's sticker type, which the catalog uses as the index
            // into the static page counts.
            stickerPagerAdapter = new StickerPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), position);
            stickerPagerAdapter.setSelectionListener(new StickerSelectionForwarder());

            viewPager.setAdapter(stickerPagerAdapter);
            indicator.setViewPager(viewPager);
            indicator.setCurrentItem(0);
            indicator.notifyDataSetChanged();
        } catch (Throwable e) {

        }

    }

    private void setStickerGroupAdapter(ResourceManager source) {
        // Builds the group adapter only once; the public no-argument overload rebuilds it after
        // disposing of the old one.
        if (groupAdapter == null) {
            // Copy every resource out of the provider in order, so list position i matches page
            // count index i.
            BMWBRes[] reses = new BMWBRes[source.getCount()];
            for (int i = 0; i < reses.length; i++) {
                reses[i] = source.getRes(i);
            }
            groupAdapter = new ResourceListAdapter(getContext(), reses);
            groupAdapter.setItemSize(50, 60, 40);
            groupListView.setAdapter(groupAdapter);
            groupListView.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ((ResourceListAdapter) this.groupListView.getAdapter()).setSelectPosition(position);

        // The position in the group list becomes the group index for the new pager.
        this.setStickerAdapter(position);


    }

    public void setStickerOnClickListener(StickerBarListener listener) {
        stickerListener = listener;
    }


    /**
     * Re-reads the online groups and rebuilds the group list from a new provider, which also
     * resets the static page counts; the pager on screen is not rebuilt.
     */
    public void setStickerGroupAdapter() {
        if (groupAdapter != null) {
            groupAdapter.dispose();//回收原有group的内存空间;

            groupAdapter = null;
        }
        OnlineStickerGroupManager.init(getContext());
        this.groupSource = new StickerGroupProvider(context, 0, OnlineStickerGroupManager.getGroups());
        if (groupAdapter == null) {
            BMWBRes[] reses = new BMWBRes[this.groupSource.getCount()];
            for (int i = 0; i < reses.length; i++) {
                reses[i] = this.groupSource.getRes(i);
            }
            groupAdapter = new ResourceListAdapter(getContext(), reses);
            groupAdapter.setItemSize(50, 46, 46);
            groupListView.setAdapter(groupAdapter);
            groupListView.setOnItemClickListener(this);
        }
    }

    public interface StickerBarListener {
        public void onStickerSelected(BMWBRes r, String aKey);

        public void onBackClicked();

        public void onMoreClicked();
    }

    /**
     * Bridges grid selections to the bar listener; the group index is not forwarded.
     */
    public class StickerSelectionForwarder implements StickerGridFragment.OnStickerSelectedListener {
        @Override
        public void onStickerSelected(BMWBRes item, int group) {
            if (stickerListener != null) {
                stickerListener.onStickerSelected(item, "");
            }

        }

    }
}
