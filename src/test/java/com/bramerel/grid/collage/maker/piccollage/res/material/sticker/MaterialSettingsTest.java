/*
 * End-to-end test of the material settings screen. It downloads two store groups and opens the
 * settings activity, then drags the top row's handle to swap them. It checks the order saved in
 * preferences, the row positions and the order in the editors' sticker panel. It then deletes one
 * group through its row button and confirmation dialog, and checks files, config, preferences and
 * panel. The helpers read a row's label, send a synthetic touch drag through the window, and load
 * the panel asynchronously, waiting for its callback.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialSettingActivity;
import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import example.materialserver.MaterialServer;

import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.clearDownloads;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.download;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.loadStore;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.startServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.stopServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaterialSettingsTest {

    MaterialServer server;

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void settingsReorderTheDownloadedGroupsAndDeleteOne() throws Exception {
        final Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing earlier downloads matters because the wait below expects exactly two rows.
        clearDownloads(context);
        server = startServer();
        loadStore(context, server);
        StickerGroup cats = StickerGroupCache.getInstance().findGroupById("st_cats");
        final StickerGroup summer = StickerGroupCache.getInstance().findGroupById("st_summer");
        // Cats is downloaded before Summer, which is why Summer, as the newest, is expected first.
        download(context, cats);
        download(context, summer);

        MaterialSettingActivity settings = Robolectric.buildActivity(MaterialSettingActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) settings.findViewById(R.id.list);
        waitFor("the downloaded groups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Positions without a bound row give null, so this waits until both rows are
                // actually laid out and not merely counted.
                return list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null;
            }
        });
        MaterialFragment.ItemAdapter adapter = (MaterialFragment.ItemAdapter) list.getAdapter();
        // the newest download first
        assertEquals("Summer", adapter.items.get(0).getName());

        // Dragging by one and a half row heights carries the top row past the middle of the
        // second; with 100 px rows that is 150 px, so the two swap.
        dragDown(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.handle),
                list.findViewHolderForAdapterPosition(0).itemView.getHeight() * 3 / 2);
        waitFor("the saved order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The saved order is a JSON array of group names under this preferences file and
                // key.
                return "[\"Cats\",\"Summer\"]".equals(PrefsHelper.getString(context, "sp_sticker_store", "key_sticker_store"));
            }
        });
        // the rows show the new order, top to bottom
        assertEquals("Cats", title(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("Summer", title(list.findViewHolderForAdapterPosition(1).itemView));
        // Comparing tops checks the laid-out positions as well as the bound text.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getTop()
                < list.findViewHolderForAdapterPosition(1).itemView.getTop());

        // the editors' sticker panel follows the new order
        Panel panel = loadPanel(context);
        // A fresh panel is loaded after the drag, so this checks the saved order rather than any
        // cached list.
        assertTrue(panel.indexOfName("Cats") < panel.indexOfName("Summer"));

        // the row labelled Summer deletes Summer
        View summerRow = list.findViewHolderForAdapterPosition(1).itemView;
        // Confirming the label before tapping makes sure the delete hits Summer after the reorder.
        assertEquals("Summer", title(summerRow));
        Views.tap(summerRow.findViewById(R.id.sticker_delete));
        // The confirmation dialog is the most recent one, and its own delete button must be
        // tapped.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Views.tap(dialog.findViewById(R.id.delete));
        // The row count drops as soon as the tap is handled, while the file and config removal is
        // awaited below.
        assertEquals(1, adapter.getItemCount());
        waitFor("Summer deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the config is written after the files go
                return !new StickerManager2(context).isGroupDownloaded(summer)
                        && !new StickerManager2(context).readContent().contains("Summer");
            }
        });
        // After the deletion only Cats remains in the saved order.
        assertEquals("[\"Cats\"]", PrefsHelper.getString(context, "sp_sticker_store", "key_sticker_store"));
        String config = new StickerManager2(context).readContent();
        assertTrue(config.contains("Cats") && !config.contains("Summer"));
        panel = loadPanel(context);
        assertTrue(panel.indexOfName("Cats") >= 0);
        // An index of -1 means the panel no longer lists Summer at all.
        assertEquals(-1, panel.indexOfName("Summer"));
    }

    static String title(View row) {
        // Reads the label text of a settings row.
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    /** Presses the handle, moves the finger down by dy in ten steps, a frame apart, and lifts it. */
    static void dragDown(View handle, int dy) {
        int[] at = new int[2];
        // Window coordinates are used because the events go to the root view, which routes them
        // down to the handle.
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        View window = handle.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Letting 20 ms of main-looper time pass between moves spreads the drag over later
            // frames instead of a single instant.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Each move goes a tenth further; with dy 150, step 5 sits at y + 75.
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        // The finger lifts at the full distance.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + dy, 0));
        // A second of idle time lets the drop and anything it posts finish before the caller
        // polls.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // a drawn frame lets the list drop the drag's finished drop animation, as a screen does
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The sticker panel's groups: the app's own, then the downloaded ones, then recommended ones. */
    static Panel loadPanel(Context context) throws Exception {
        final Panel panel = new Panel(context);
        // A one-element array lets the anonymous listener set a flag from inside its callback.
        final boolean[] loaded = {false};
        panel.loadStickers(new Panel.OnLoadedListener() {
            @Override
            public void onLoaded() {
                loaded[0] = true;
            }
        });
        // Panel loading reports back through the listener, so the helper waits for that before
        // returning the panel.
        waitFor("the panel's groups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loaded[0];
            }
        });
        return panel;
    }

    /** The panel's group list, named apart from the store's StickerManager2. */
    static final class Panel extends com.bramerel.grid.collage.maker.piccollage.stickervertical.StickerManager2 {
        Panel(Context context) {
            super(context);
        }
    }
}
