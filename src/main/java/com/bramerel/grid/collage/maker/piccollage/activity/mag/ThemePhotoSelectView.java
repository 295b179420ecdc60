/*
 * Shows a photo picker for collage slots. It combines a list of media groups from a device scan, a
 * fragment grid of the current group's photos, and camera capture. Three slot lists, paths, uris
 * and bitmaps, hold one entry per collage slot, and notifyListener pushes their state to the
 * SelectViewListener. A scan result builds the group adapter and calls showGroup, and addItem
 * places an item in the first free slot. Its bitmap is decoded off the main thread by
 * UriBitmapLoader and comes back through onLoaded, one load at a time. Captures leave through
 * openCamera and return through onActivityResult, which the host activity has to forward to this
 * view.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect.PhotoSelectFragment;
import org.galmerix.lib.service.AsyncImageMediaScanner;
import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.service.ImageMediaScanner;
import org.galmerix.lib.service.ImageMediaService;
import org.galmerix.lib.service.MediaScanConfig;
import org.galmerix.lib.service.MediaScanResult;
import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.view.MediaGroupAdapter;

public class ThemePhotoSelectView extends FrameLayout {


    /**
     * Requires a FragmentActivity context, since initView casts it for fragment transactions.
     * ImageMediaService.init runs before initView starts the first scan, and release undoes it.
     */
    public ThemePhotoSelectView(@NonNull final Context context) {
        super(context);

        ImageMediaService.init();

        initView();
    }

    /**
     * Receives slot changes and the close request; it may stay null, and notifyListener and the
     * close handler both check for that.
     */
    SelectViewListener listener;

    public void setOnPhotoSelectViewClickListener(SelectViewListener listener) {
        this.listener = listener;
    }

    Context context;
    FragmentActivity activity;

    public interface SelectViewListener {

        public void onPhotosChanged(List<Uri> uris, List<Bitmap> bitmaps,
                                    View paramView, int selectedIndex);

        public void close();
    }

    LinearLayout bottomBar;
    ListView listView;
    FrameLayout photoContainer;
    TextView titleView;
    ImageView toggleButton;

    private ImageView doneButton;
    /**
     * Index of the slot picked in the collage, or -1 for none. setPhotosCount, reset and
     * recycleBitmap set it back to -1 together with selectedView.
     */
    int selectedIndex = -1;
    /**
     * paths, uris and bitmaps are read by index: entry i of each describes collage slot i, and
     * null marks an empty slot that addToSlot fills first.
     */
    List<String> paths = new ArrayList<String>();
    ArrayList<Uri> uris = new ArrayList<Uri>();
    List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private MediaGroupAdapter adapter;
    PhotoSelectFragment photoSelectFragment;
    /**
     * Number of collage slots. In multi-slot mode onScanResult refuses a new camera photo once
     * this many paths are set.
     */
    int maxCount = 1;
    /**
     * Built by setPhotosCount from the select_limit string with the slot count inserted, and shown
     * as a toast when the limit is reached.
     */
    String limitMessage;
    /**
     * Index of the media group shown in the fragment, used as the adapter position.
     */
    int currentPosition = 0;
    /**
     * A value of 1 makes showGroup create a single-select fragment, and any other value gives the
     * multi-select one. It is read only when the fragment is first created.
     */
    int mode = 0;
    View selectedView = null;

    /**
     * Resizes all three slot lists to count, either trimming from the end and recycling the
     * trimmed bitmaps or padding with nulls. For example, 3 filled slots with count 2 drop slot 2,
     * and count 5 adds two empty slots. Then the limit text, the group view and the listener are
     * refreshed with the selection cleared.
     */
    public void setPhotosCount(int count) {
        while (this.paths.size() > count) {
            this.paths.remove(this.paths.size() - 1);
            this.uris.remove(this.uris.size() - 1);
            Bitmap bm = this.bitmaps.remove(this.bitmaps.size() - 1);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
        }
        if (this.paths.size() < count) {
            int delta = count - this.paths.size();
            for (int i = 0; i < delta; i++) {
                this.paths.add(null);
                this.uris.add(null);
                this.bitmaps.add(null);
            }
        }
        this.maxCount = count;
        // The select_limit text must contain a 9 with more text after it, because the two halves
        // around it are joined with count. With that, "up to 9 photos" becomes "up to 4 photos"
        // for count 4.
        String tmpMsg = getResources().getString(R.string.select_limit).split("9")[0];
        this.limitMessage = tmpMsg + count + getResources().getString(R.string.select_limit).split("9")[1];
        // showGroup returns early until a scan result has built the adapter.
        showGroup(this.currentPosition);
        this.selectedIndex = -1;
        this.selectedView = null;
        notifyListener();
    }

    /**
     * Paths, uris and bitmaps are swapped together, as the collage swapped its photos. A bad index
     * is silently ignored.
     */
    public void setSwapSelectIndex(int fromPosition, int toPosition) {
        try {
            Collections.swap(paths, fromPosition, toPosition);
            Collections.swap(uris, fromPosition, toPosition);
            Collections.swap(bitmaps, fromPosition, toPosition);
        } catch (Throwable tr) {
            return;
        }
    }

    private void initView() {
        context = getContext();
        // Creating this view with any context other than a FragmentActivity throws
        // ClassCastException here.
        activity = (FragmentActivity) context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        mInflater.inflate(R.layout.mag_photoselect_layout, this, true);

        listView = (ListView) findViewById(R.id.gridview);
        findViewById(R.id.close).setOnClickListener(new PickerCloseClickListener(this));
        // The initial scan's result reaches onScanResult, which builds the group adapter and opens
        // the group at currentPosition.
        startScan(SCANTYPE.INIT_SCAN);
        setupListViews(listView);
        initButtons();
    }

    private void initButtons() {
        ((ImageView) findViewById(R.id.camera)).setOnClickListener(new CameraClickListener(this));

        this.doneButton = ((ImageView) findViewById(R.id.done));
        this.doneButton.setOnClickListener(new DoneClickListener(this));
    }

    /**
     * Passes the view's own list objects, not copies, so the listener sees any later change made
     * to them.
     */
    final void notifyListener() {
        if (listener != null) {
            listener.onPhotosChanged(uris, bitmaps, selectedView, selectedIndex);
        }
    }

    /**
     * Clears the slot holding the item's path and, separately, the slot holding its uri. Only a
     * uri match recycles the bitmap at that index and notifies the listener. Slots keep their
     * place, so later items fill them through addToSlot.
     */
    final void removeItem(BMImageMediaItem item, View view) {
        int index = paths.indexOf(item.getPath());

        if (index != -1) {
            paths.set(index, null);
        }

        index = uris.indexOf(item.getUri());

        if (index != -1) {
            uris.set(index, null);
            recycleBitmap(index);
        }

    }

    /**
     * Empties every slot list, recycles all bitmaps and reloads the current group with nothing
     * selected. The lists end up empty rather than holding maxCount nulls, so later adds append.
     * This needs adapter and photoSelectFragment, which exist only after a scan result has reached
     * showGroup.
     */
    final void reset() {
        paths.clear();
        uris.clear();
        selectedIndex = -1;
        selectedView = null;

        notifyListener();

        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

            }

            bitmaps.clear();

            List<BMImageMediaItem> items = (List<BMImageMediaItem>) adapter.getItem(currentPosition);

            photoSelectFragment.clearAdapter();
            photoSelectFragment.setContext(context);
            photoSelectFragment.setItems(items, true);
            photoSelectFragment.setSelectedIds(paths);
        }

    }

    /**
     * The slot is set to null before recycling, so the list no longer refers to the bitmap once it
     * is recycled.
     */
    private void recycleBitmap(int index) {
        Bitmap bitmap = bitmaps.get(index);
        bitmaps.set(index, null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        selectedIndex = -1;
        selectedView = null;

        notifyListener();
    }

    /**
     * Wires the group list and the bottom bar: a row tap opens that group, and a bar tap toggles
     * between the group list and the photo grid.
     */
    private void setupListViews(ListView listView) {
        titleView = ((TextView) findViewById(R.id.title));

        this.bottomBar = ((LinearLayout) findViewById(R.id.bottom_bar));
        this.toggleButton = ((ImageView) findViewById(R.id.toggle_button));
        this.photoContainer = ((FrameLayout) findViewById(R.id.container));
        this.photoContainer.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new GridItemClickListener(this));
        this.bottomBar.setOnClickListener(new PanelToggleClickListener(this));

    }

    File photoFile;

    private String photoFileName;
    private Uri photoUri;

    /**
     * Captured photos are written to the DCIM/Camera folder of shared storage, and onScanResult
     * later looks for the bucket named "Camera".
     */
    private final String cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera";

    /**
     * Starts the system camera with an output file named IMG, then the millisecond clock, then
     * .jpg. The context must be an Activity that forwards its result to onActivityResult. If
     * storage is not mounted, or no app handles the capture intent, a toast is shown instead.
     */
    public void openCamera() {
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                File dir = new File(this.cameraDir);

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");

                this.photoFileName = ("IMG" + System.currentTimeMillis() + ".jpg");

                this.photoFile = new File(dir, this.photoFileName);
                this.photoUri = Uri.fromFile(this.photoFile);
                // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera app where to write
                // the full-size photo.
                localIntent.putExtra("output", this.photoUri);

                Activity ac = (Activity) context;
                ac.startActivityForResult(localIntent, 65285);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "no file", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "no SdCard", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows group position in the photo fragment. The first call creates the fragment and adds it
     * to the container: a single-select variant when mode is 1, otherwise the multi-select one,
     * with half the screen width passed in. Later calls clear the same fragment, refill it with
     * the group's items and show it. Then the selected paths are marked, the title is set and the
     * group list is hidden, which is the state PanelToggleClickListener treats as the fragment
     * being shown.
     */
    void showGroup(int position) {
        // Before the first scan result there are no groups, so nothing happens.
        if (this.adapter == null) {
            return;
        }

        List<BMImageMediaItem> items = (List<BMImageMediaItem>) this.adapter.getItem(position);

        if (this.photoSelectFragment == null) {

            if (this.mode == 1) {
                this.photoSelectFragment = PhotoSelectFragment.newSingleInstance(ScreenUtils.getScreenWidth(context) / 2, false);
            } else {
                this.photoSelectFragment = PhotoSelectFragment.newInstance(ScreenUtils.getScreenWidth(context) / 2);
            }
            this.photoSelectFragment.setContext(context);
            this.photoSelectFragment.setSelectCallback(new PhotoSelectListener(this));
            this.photoSelectFragment.setItems(items, false);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.container, this.photoSelectFragment)
                    .commitAllowingStateLoss();
        } else {
            this.photoSelectFragment.clearAdapter();
            this.photoSelectFragment.setContext(context);
            this.photoSelectFragment.setItems(items, true);
            FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.show(this.photoSelectFragment);
            transaction.commitAllowingStateLoss();
        }

        this.photoSelectFragment.setSelectedIds(this.paths);

        String title = this.adapter.getGroupName(position);

        this.titleView.setText(title);

        // INVISIBLE keeps the list's space in the layout, while PanelToggleClickListener uses
        // GONE.
        this.listView.setVisibility(View.INVISIBLE);
        this.toggleButton.setBackgroundResource(R.drawable.photoselect_show_groups);
    }

    /**
     * INIT_SCAN only lists the groups; CAREMA_SCAN also puts the Camera group's first item into a
     * slot.
     */
    enum SCANTYPE {
        INIT_SCAN, CAREMA_SCAN;
    }

    /**
     * Handles a finished scan. A null result changes nothing, and a result with no groups shows
     * the loading layout and keeps the old adapter. Otherwise it picks the first group whose first
     * item is in the "Camera" bucket and, for a camera scan, places that item in a slot. It then
     * rebuilds the group adapter and shows currentPosition.
     */
    void onScanResult(MediaScanResult result, SCANTYPE scanType) {
        BMImageMediaItem mostRecentItem = null;
        if (result != null) {
            List<List<BMImageMediaItem>> groups = result.getGroups();
            if ((groups == null) || (groups.size() == 0)) {
                this.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
                return;
            }
            int groupIndex = 0;
            for (List<BMImageMediaItem> mediaItems : groups) {
                // Every group must be non-empty, since get(0) is read. With no Camera group,
                // currentPosition keeps its earlier value and no item is placed.
                if ((mediaItems.get(0)).getBucketName().equals("Camera")) {

                    mostRecentItem = mediaItems.get(0);
                    currentPosition = groupIndex;
                    break;
                }

                groupIndex++;
            }


            if ((scanType == SCANTYPE.CAREMA_SCAN)
                    && mostRecentItem != null) {

                selectedView = null;

                // With one slot, a capture replaces the current photo. The old path is deselected
                // in the fragment, slot 0 takes the new uri and path, and the old bitmap is
                // recycled before the new one loads. This path needs photoSelectFragment from an
                // earlier showGroup.
                if (maxCount == 1) {
                    if (uris.size() == maxCount) {
                        this.photoSelectFragment.removeSelectedId(this.paths.get(0));
                        this.uris.set(0, mostRecentItem.getUri());
                        this.paths.set(0, mostRecentItem.getPath());
                        Bitmap bitmap = this.bitmaps.get(0);
                        this.bitmaps.set(0, null);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } else {
                        // With no slot yet, uri and path are appended, and onLoaded later appends
                        // the bitmap.
                        this.uris.add(mostRecentItem.getUri());
                        this.paths.add(mostRecentItem.getPath());
                    }
                    loadCapturedPhoto(mostRecentItem.getUri());
                } else if (mostRecentItem != null) {
                    // Counts filled slots rather than list size, since empty slots hold null. For
                    // example, maxCount 4 with paths [a, null, b, c] gives 3, so the item goes
                    // into slot 1.
                    int tempCount = 0;
                    for (int i = 0; i < this.paths.size(); i++) {
                        if (paths.get(i) != null) {
                            tempCount++;
                        }
                    }
                    if (tempCount >= maxCount) {
                        Toast.makeText(context, this.limitMessage, Toast.LENGTH_LONG).show();
                    } else {
                        addItem(mostRecentItem, null);
                    }
                }

            }

            // Each result builds a fresh adapter, and the previous one is disposed first.
            if (adapter != null) {
                adapter.dispose();
            }
            adapter = null;
            adapter = new MediaGroupAdapter(context);

            if (listView != null) {
                adapter.setListView(listView);
            }
            adapter.setData(result, groups);

            listView.setAdapter(adapter);

            showGroup(currentPosition);
        }

    }

    /**
     * Puts the item's path and uri each into the first empty slot of their own list, then loads
     * its bitmap, which onLoaded places the same way. The three indexes agree only while the lists
     * have their empty slots at the same positions. addItem itself does not check maxCount.
     */
    public void addItem(BMImageMediaItem mostRecentItem, View view) {
        addToSlot(this.paths, mostRecentItem.getPath());
        addToSlot(this.uris, mostRecentItem.getUri());
        loadCapturedPhoto(mostRecentItem.getUri());
    }

    <V> void addToSlot(List<V> list, V value) {
        int size = list.size();
        boolean notSet = true;
        for (int i = 0; i < size; i++) {
            if (list.get(i) == null) {
                list.set(i, value);
                notSet = false;
                break;
            }
        }
        if (notSet) {
            list.add(value);
        }
    }

    // Releases the media service, the group adapter and the photo fragment.
    public void release() {
        ImageMediaService.release();
        if (adapter != null) {
            adapter.dispose();
        }
        adapter = null;

        if (this.photoSelectFragment != null) {
            this.photoSelectFragment.clearAdapter();
        }
        // With the fragment cleared, the next showGroup after a new scan result creates and adds a
        // fresh one.
        photoSelectFragment = null;
    }

    /**
     * Only one load runs at a time; a request made while loading waits in pendingUris. loading is
     * reset in onLoaded and in onError.
     */
    void loadCapturedPhoto(Uri paramUri) {
        // The loader receives a one-element list, so onLoaded gets at most one bitmap.
        List<Uri> list = new ArrayList<>();
        list.add(paramUri);

        if (!this.loading) {
            this.loading = true;
            // The longest decoded side comes from the current slot count. For example, 4 uris
            // gives 600, and more than 9 gives 612.
            int sampleSize = calcSampleSize(0, this.uris.size());
            UriBitmapLoader.load(context, list, sampleSize,
                    new UriBitmapLoader.LoadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError() {
                            // A failure still clears loading and moves on to the next pending uri,
                            // so one bad photo does not stall the queue.
                            ThemePhotoSelectView.this.loading = false;
                            loadNextPending();
                        }

                        @Override
                        public void onLoaded(List<Bitmap> loadedBitmaps) {
                            ThemePhotoSelectView.this.loading = false;
                            // One result per existing slot replaces all of bitmaps. Any other
                            // case fills the first empty slots, as addItem filled the uris.
                            if (loadedBitmaps.size() == maxCount
                                    && ThemePhotoSelectView.this.bitmaps.size() >= maxCount) {
                                // Only one uri is loaded, so this loop runs only for maxCount 1:
                                // slot 0 takes the new bitmap and the old one is recycled. A first
                                // photo, with bitmaps still empty, goes to the else branch and is
                                // appended.
                                for (int index = 0; index < maxCount; ++index) {
                                    Bitmap bitmap = ThemePhotoSelectView.this.bitmaps
                                            .get(index);
                                    ThemePhotoSelectView.this.bitmaps.set(index,
                                            loadedBitmaps.get(index));
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                }
                            } else {
                                for (Bitmap bitmap : loadedBitmaps) {
                                    addToSlot(ThemePhotoSelectView.this.bitmaps, bitmap);
                                }
                            }

                            // The listener is told once the bitmap is in place, and then the next
                            // queued uri starts.
                            notifyListener();
                            loadNextPending();
                        }
                    });
        } else {
            this.pendingUris.add(paramUri);
        }
    }

    /**
     * Takes the oldest queued uri. loading is already false at this point, so that load starts at
     * once.
     */
    private void loadNextPending() {
        if (!this.pendingUris.isEmpty()) {
            loadCapturedPhoto(this.pendingUris.remove(0));
        }
    }

    /**
     * Ignores the request code, result code and data, so every call, including a cancelled
     * capture, starts a new thread running MediaScanTask for this view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Thread Thread = new Thread(new MediaScanTask(ThemePhotoSelectView.this));
            Thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 10 and below a fresh ImageMediaScanner reports through ScanResultCallback. Newer
     * versions re-initialise the AsyncImageMediaScanner singleton each time, and
     * ScanResultListener shuts it down after the result.
     */
    void startScan(final SCANTYPE scanType) {
        //Start a new media scan
        if (Build.VERSION.SDK_INT <= 10) {
            MediaScanConfig config = new MediaScanConfig();

            ImageMediaScanner scanner = new ImageMediaScanner(context, config);

            scanner.setOnScanListener(new ScanResultCallback(this, scanType));

            scanner.scan();
        } else {
            MediaScanConfig config = new MediaScanConfig();
            AsyncImageMediaScanner.init(context, config);
            AsyncImageMediaScanner mediaScanner = AsyncImageMediaScanner.getInstance();
            mediaScanner.setOnScanListener(new ScanResultListener(this, scanType));
            mediaScanner.scan();
        }
    }

    boolean loading = false;

    private final List<Uri> pendingUris = new ArrayList<Uri>();

    /**
     * Maps a slot count to the size value passed to UriBitmapLoader. For example, 1 gives 960, 3
     * gives 700 and 9 gives 400, while 0, negative counts and counts above 9 all give 612.
     */
    public int calcSampleSize(int width, int maxCount) {
        int result = 612;

        switch (maxCount) {
            case 1:
                result = 960;
                break;
            case 2:
                result = 800;
                break;
            case 3:
                result = 700;
                break;
            case 4:
                result = 600;
                break;
            case 5:
                result = 520;
                break;
            case 6:
                result = 460;
                break;
            case 7:
                result = 450;
                break;
            case 8:
                result = 430;
                break;
            case 9:
                result = 400;
                break;
            default:
                result = 612;
                break;
        }

        return result;
    }


    Handler handler = new Handler();


}
