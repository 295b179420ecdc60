/*
 * Drives the home screen under Robolectric against a local material server, checking which
 * sections the feed builds, in what order and of which kind, and which activities their taps
 * start. Each test starts its own server before building HomeActivity, and tearDown stops it after
 * every test. The feed fills asynchronously, so each test polls with waitFor before asserting. The
 * second test serves a copy of the default materials in which one category's sort number is
 * rewritten so that two categories tie.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.home.HomeMaterial;
import com.bramerel.grid.collage.maker.piccollage.home.alt.HomeMaterialA;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import example.materialserver.MaterialServer;

import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.startServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.stopServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Assigned at the start of each test; tearDown hands it to stopServer after every test,
     * including failed ones.
     */
    MaterialServer server;

    /**
     * Holds the copied materials of the tie test; JUnit creates it fresh and deletes it around
     * each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void homeShowsTheFeedFromTheMaterialServer() throws Exception {
        // Started before the activity is built, because the feed is read from this server.
        server = startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewGroup feed = (ViewGroup) home.findViewById(R.id.home_feed);
        // Polls until exactly two sections exist, so the asserts below never run against a
        // half-filled feed.
        waitFor("the feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feed.getChildCount() == 2;
            }
        });

        // highest sort_num first: Travel asks for a banner section, Cute for a grid
        assertTrue(feed.getChildAt(0) instanceof HomeMaterialA);
        // title reads the group_title text of a section.
        assertEquals("Travel", title(feed.getChildAt(0)));
        assertTrue(feed.getChildAt(1) instanceof HomeMaterial);
        assertEquals("Cute", title(feed.getChildAt(1)));
        // Child 1 is known to be a HomeMaterial from the assert above, so its item list can be
        // looked up by id.
        final RecyclerView cute = (RecyclerView) feed.getChildAt(1).findViewById(R.id.home_recycler_view);
        // the groups marked for home: Cats and Hearts
        assertEquals(2, cute.getAdapter().getItemCount());

        // The adapter count is known before layout, but the click below needs real item views, so
        // this waits until both are laid out.
        waitFor("the items laid out", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cute.getChildCount() == 2;
            }
        });
        // Robolectric records started activities instead of running them; each
        // getNextStartedActivity call takes the next recorded intent, so the three checks below
        // see the detail, More and store intents in turn.
        cute.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(StickerMaterialDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("st_cats", detail.getStringExtra("sticker_id"));
        feed.getChildAt(1).findViewById(R.id.more).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MaterialLibraryActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Cute", more.getStringExtra("sticker_name"));
        home.findViewById(R.id.home_store).performClick();
        assertEquals(MaterialLibraryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesWithTheSameSortNumberAllShowOnHomeAndInTheStore() throws Exception {
        // The copy goes to a temporary folder so the rewrite below never touches the shared
        // default materials.
        final Path materials = temp.newFolder("materials").toPath();
        final Path given = Paths.get(MaterialServer.DEFAULT_MATERIALS);
        try (Stream<Path> files = Files.walk(given)) {
            // Files.walk yields each directory before its contents, so directories are created
            // before their files are copied in; REPLACE_EXISTING lets the root, which newFolder
            // already made, be copied onto.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, materials.resolve(given.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path travel = materials.resolve("stickers/02-travel/category.properties");
        // A plain text replacement, read and written as UTF-8, turns Travel's sort_num=2 into 1,
        // so both categories share one sort number.
        Files.write(travel, new String(Files.readAllBytes(travel), "UTF-8").replace("sort_num=2", "sort_num=1").getBytes("UTF-8"));
        server = startServer(materials.toFile());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewGroup feed = (ViewGroup) home.findViewById(R.id.home_feed);
        waitFor("both sections and both store categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold together: two home sections and two groups in the
                // store's cache, so a tie that dropped either category never satisfies the wait.
                return feed.getChildCount() == 2 && StickerGroupCache.getInstance().getGroupMap().size() == 2;
            }
        });
    }

    /**
     * The cast assumes each section has a TextView with id group_title.
     */
    static String title(android.view.View section) {
        return ((TextView) section.findViewById(R.id.group_title)).getText().toString();
    }
}
