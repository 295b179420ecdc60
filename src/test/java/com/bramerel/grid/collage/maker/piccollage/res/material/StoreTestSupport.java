package com.bramerel.grid.collage.maker.piccollage.res.material;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import example.materialserver.MaterialServer;

import static org.junit.Assert.fail;

/**
 * Starts the stand-in material server the way the start command does, and waits for answers that
 * arrive from it on other threads.
 */
public class StoreTestSupport {

    /**
     * Sends the app's material requests to this server's origin. stopServer() must undo this.
     */
    public static MaterialServer startServer(File materials) throws Exception {
        MaterialServer server = MaterialServer.start(materials);
        MaterialUrls.setServer(server.origin());
        return server;
    }

    public static MaterialServer startServer() throws Exception {
        return startServer(new File(MaterialServer.DEFAULT_MATERIALS));
    }

    public static void stopServer(MaterialServer server) {
        // The URL is reset even when server is null, so an @After that runs after a failed start
        // still leaves no origin behind.
        MaterialUrls.setServer(null);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Removes the downloaded groups an earlier test left: the sticker folder lies under a root
     * that is fixed when the class loads, so it outlives a test.
     */
    public static void clearDownloads(Context context) {
        delete(new File(StickerManager2.getStickerDir(context)));
    }

    /**
     * Children are deleted before their folder, because File.delete() fails on a non-empty
     * directory. listFiles() returns null for a plain file or a missing path, which ends the
     * recursion.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Runs the main looper, frames included, until condition holds, for at most 10 s of real
     * time.
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is in wall-clock time because the server and the downloads run on real
        // threads. fail() throws, so it also ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round moves the looper's clock forward 20 ms so delayed posts run. The sleep
            // further down gives the other threads real time.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Loads the store's groups from server, as the home screen does at start. */
    public static void loadStore(Context context, final MaterialServer server) throws Exception {
        StickerGroupCache.getInstance().loadStickers(context);
        waitFor("the store's groups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the first group is checked. The list counts as loaded once its icon lies
                // under this server's origin. An empty list keeps waiting.
                for (StickerGroup group : StickerGroupCache.getInstance().getAllGroups()) {
                    return group.getIcon().startsWith(server.origin());
                }
                return false;
            }
        });
    }

    /** Downloads group the way the detail page does and waits until it is in. */
    public static void download(final Context context, final StickerGroup group) throws Exception {
        new StickerManager2(context).downloadGroup(context, group, null);
        waitFor(group.getName() + " downloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the group's files and its name in the saved content.
                // readContent() is checked for null before contains() is called.
                return new StickerManager2(context).isGroupDownloaded(group)
                        && new StickerManager2(context).readContent() != null
                        && new StickerManager2(context).readContent().contains(group.getName());
            }
        });
    }
}
