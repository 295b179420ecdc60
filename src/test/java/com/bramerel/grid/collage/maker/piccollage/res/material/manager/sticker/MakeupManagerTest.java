/*
 * Robolectric tests start a makeup group download against a local material server and check two
 * things: the listener reports completion, and at that moment the manager already counts the group
 * as downloaded. The download helper starts the server and loads the store. It takes the first
 * group, renames it and may swap its zip, then registers a listener that only records flags. Each
 * test then polls those flags. The server started by the helper is stopped after every test.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import example.materialserver.MaterialServer;

import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.loadStore;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.startServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.stopServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

/** A makeup group downloads as the detail page starts it: its zip and its icon. */
@RunWith(RobolectricTestRunner.class)
public class MakeupManagerTest {

    final Context context = RuntimeEnvironment.getApplication();
    final MakeupManager manager = new MakeupManager(context);
    MaterialServer server;
    StickerGroup group;
    /**
     * Set by the listener on completion and read by the polling lambdas; each test gets a fresh
     * instance, so both start false.
     */
    boolean completed;
    boolean downloadedWhenCompleted;

    @After
    public void tearDown() {
        // Stops the server that download started.
        stopServer(server);
    }

    /** Starts the download of a store group under a name of its own, so no earlier run's files count. */
    void download(String zip) throws Exception {
        server = startServer();
        loadStore(context, server);
        group = StickerGroupCache.getInstance().getAllGroups().get(0);
        group.setName(group.getName() + System.nanoTime());
        // Null keeps the store's own zip, while the second test passes an empty string to replace
        // it.
        if (zip != null) {
            group.setStickers_zip(zip);
        }
        manager.startDownload(context, group, new MakeupManager.MakeupListener() {
            @Override
            public void onProgress(int currentSize, int totalSize) {
            }

            @Override
            public void onComplete() {
                completed = true;
                // Captured inside the callback, so the assertion checks the state at the moment
                // completion was reported, not some time later.
                downloadedWhenCompleted = manager.isDownloaded(group);
            }

            @Override
            public void error() {
            }
        });
    }

    @Test
    public void aGroupCompletesOnlyOnceItsMaterialIsUnpacked() throws Exception {
        download(null);
        // both downloads end before the main thread hears of either
        File icon = new File(FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/" + FileCache.md5(group.getIcon()));
        // Polls for at most 500 × 10 ms, about five seconds, for the icon cached under the md5 of
        // its URL; if it never appears the loop ends silently and waitFor does the failing.
        for (int i = 0; i < 500 && !icon.exists(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        // Completion only becomes visible once the main thread is given a chance to deliver it,
        // which waitFor's polling allows.
        waitFor("completion", () -> completed);
        assertTrue(downloadedWhenCompleted);
    }

    @Test
    public void aGroupWithoutAZipCompletes() throws Exception {
        // An empty zip must still end in onComplete; a missing callback would leave waitFor to
        // time out.
        download("");
        waitFor("completion", () -> completed);
    }
}
