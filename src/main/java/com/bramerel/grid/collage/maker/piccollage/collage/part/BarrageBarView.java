/*
 * A text-entry bar built from an inflated layout, with three tabs (key, sticker, background),
 * three style buttons and a close button. Each button gets a small listener class that reads this
 * view's package-private fields and calls hidePanels before it selects its own tab, so only one
 * tab stays selected. Style, key-tab and close events go out to the single BarrageListener. Panel
 * sizes are applied later through a Handler, and release frees the adapter and the selector images
 * once the bar is no longer needed.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.collage.view.BarrageGridAdapter;
import com.bramerel.grid.collage.maker.piccollage.collage.view.StickerListProvider;

import org.galmerix.instatextview.utils.BMSelectorImageView;

public class BarrageBarView
        extends FrameLayout {
    /**
     * Handler() binds to the Looper of the thread that constructs this view, so posted size
     * changes run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Package-private so that the tab, style and close listeners can call it. It may be null, and
     * every caller checks for that first.
     */
    BarrageListener barrageListener;
    /**
     * A different view from keyButton, but its click runs KeyTabClickListener, which selects
     * keyButton.
     */
    View barrageButton;
    BMSelectorImageView keyButton;
    BMSelectorImageView stickerButton;
    BMSelectorImageView backgroundButton;
    FrameLayout topPanel;
    FrameLayout bottomPanel;
    FrameLayout backgroundPanel;
    GridView gridView;
    Context context;
    private EditText editText;
    private BarrageGridAdapter adapter;
    private ImageView styleIconOne;
    private ImageView styleIconTwo;
    private ImageView styleIconThree;
    StickerListProvider styleProvider;
    private InputMethodManager inputMethodManager;

    public BarrageBarView(Context paramContext, EditText editText, InputMethodManager inputMethodManager) {
        super(paramContext);
        context = paramContext;
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        initViews();
    }


    /**
     * Holds only one listener, and a new call replaces the old one.
     */
    public void setOnSnapBarListener(BarrageListener paramOnSnapBarListener) {
        barrageListener = paramOnSnapBarListener;
    }

    /**
     * Cases 1 to 3 each give one style icon a distinct image and put the other two back to their
     * alternate images. For example, 2 changes only the second icon. Any other value leaves all
     * three icons as they are.
     */
    public void setTextBgPicSelect(int i) {
        switch (i) {
            case 1:
                styleIconOne.setImageResource(2131231633);
                styleIconTwo.setImageResource(2131231628);
                styleIconThree.setImageResource(2131231630);
                return;
            case 2:
                styleIconOne.setImageResource(2131231632);
                styleIconTwo.setImageResource(2131231629);
                styleIconThree.setImageResource(2131231630);
                return;
            case 3:
                styleIconOne.setImageResource(2131231632);
                styleIconTwo.setImageResource(2131231628);
                styleIconThree.setImageResource(2131231631);
                return;
        }
    }

    /**
     * The layout is attached to this view (attachToRoot true), so findViewById searches the
     * inflated children. The style icons must be found here before any style click can call
     * setTextBgPicSelect.
     */
    private void initViews() {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(2131493412, this, true);
        this.findViewById(2131296449).setOnClickListener(new StickerTabClickListener(this));

        barrageButton = findViewById(2131296437);
        barrageButton.setOnClickListener(new KeyTabClickListener(this));

        this.findViewById(2131296426).setOnClickListener(new BackgroundTabClickListener(this));
        this.findViewById(2131296431).setOnClickListener(new BarrageCloseClickListener(this));

        findViewById(2131297659).setOnClickListener(new StyleOneClickListener(this));
        findViewById(2131297657).setOnClickListener(new StyleTwoClickListener(this));
        findViewById(2131297658).setOnClickListener(new StyleThreeClickListener(this));

        this.styleIconOne = ((ImageView) findViewById(2131296854));
        this.styleIconTwo = ((ImageView) findViewById(2131296849));
        this.styleIconThree = ((ImageView) findViewById(2131296850));

        // Each selector button gets a normal image path and a pressed image path before loadImage.
        // release recycles these images later.
        keyButton = ((BMSelectorImageView) findViewById(2131296905));
        keyButton.setImgPath("text/text_ui/insta_text_key.png");
        keyButton.setImgPressedPath("text/text_ui/insta_text_key1.png");
        keyButton.loadImage();

        stickerButton = ((BMSelectorImageView) findViewById(2131296929));
        stickerButton.setImgPath("text/text_ui/text_sticker.png");
        stickerButton.setImgPressedPath("text/text_ui/text_sticker_press.png");
        stickerButton.loadImage();

        backgroundButton = ((BMSelectorImageView) findViewById(2131296871));
        backgroundButton.setImgPath("text/text_ui/text_background.png");
        backgroundButton.setImgPressedPath("text/text_ui/text_background1.png");
        backgroundButton.loadImage();

        gridView = ((GridView) findViewById(2131296596));

        topPanel = ((FrameLayout) findViewById(2131296578));
        bottomPanel = ((FrameLayout) findViewById(2131297138));
        backgroundPanel = ((FrameLayout) this.findViewById(2131296342));

        // The adapter is both the grid's data source and its item click handler, and it writes
        // into the shared editText.
        styleProvider = new StickerListProvider(context);
        adapter = new BarrageGridAdapter(context, editText, styleProvider);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(adapter);
    }

    /**
     * Deselects all three tabs and hides the grid and the background panel. The top and bottom
     * panels stay as they are. The keyboard is hidden only when a manager was supplied and it is
     * active.
     */
    final void hidePanels() {
        gridView.setVisibility(View.GONE);
        backgroundPanel.setVisibility(GONE);
        keyButton.setSelected(false);
        stickerButton.setSelected(false);
        backgroundButton.setSelected(false);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            this.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    /**
     * Width, top height and bottom height are passed to LayoutSizeRunnable, which applies them
     * once the handler runs it.
     */
    public void setPanelSizes(int paramInt1, int paramInt2, int paramInt3) {
        handler.post(new LayoutSizeRunnable(this, paramInt1, paramInt2, paramInt3));
    }

    /**
     * Sends a click through KeyTabClickListener, so it has no effect when the key tab is already
     * selected.
     */
    public void clickMainButton() {
        barrageButton.performClick();
    }

    /**
     * After this call the grid's adapter reference is dropped, and the three selector buttons have
     * recycled their images.
     */
    public void release() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        keyButton.recycleImage();
        stickerButton.recycleImage();
        backgroundButton.recycleImage();
        adapter = null;
    }

    /**
     * onKeyTabSelected comes from the key tab, onStyleChanged from the three style buttons, and
     * onBarrageClosed from the close button.
     */
    public interface BarrageListener {
        void onKeyTabSelected();

        void onStyleChanged(int textAndHintColor, int backgroundShadowColor);

        void onBarrageClosed();
    }
}
