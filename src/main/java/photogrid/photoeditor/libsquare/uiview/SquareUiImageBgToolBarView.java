package photogrid.photoeditor.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.HorizontalResAdapter;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.BackgroundImageProvider;

/**
 * The image background strip the background tool bar opens: lists the provider's images, hands a
 * tapped one to the listener, and asks to be removed when cancel is tapped.
 */
public class SquareUiImageBgToolBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    /** Told which image was picked, or that the strip should go away. */
    public interface ImageBgSelectListener {
        void onImageSelected(BMWBRes res);

        void onImageRemoved();
    }

    ImageBgSelectListener listener;

    private BMWBHorizontalListView listView;
    private BackgroundImageProvider imageProvider;
    private HorizontalResAdapter adapter;

    public SquareUiImageBgToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_image_bg_toolbar_view, this, true);
        listView = (BMWBHorizontalListView) findViewById(R.id.imageBgList);
        findViewById(R.id.ly_cancel).setOnClickListener(new ImageBgCancelClickListener(this));
    }

    public void setOnSquareImageBgSeletorListener(ImageBgSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the image list with the provider's images. */
    public void setBgImageManager(BackgroundImageProvider provider) {
        // The provider is kept so onItemClick reads the tapped item from it. Positions match only
        // while its contents stay as they were at this call.
        this.imageProvider = provider;
        int count = provider.getCount();
        BMWBRes[] images = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            images[i] = provider.getItem(i);
        }
        if (adapter != null) {
            // The old adapter is disposed before it is replaced. On the first call there is none.
            adapter.dispose();
        }
        adapter = new HorizontalResAdapter(getContext(), images);
        listView.setAdapter(adapter);
        // Item clicks are wired only here, after an adapter exists, so onItemClick never sees a
        // null adapter.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped image is highlighted even when no listener is set.
        adapter.setSelectPosition(position);
        if (listener != null) {
            listener.onImageSelected(imageProvider.getItem(position));
        }
    }
}
