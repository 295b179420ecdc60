package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.home.HomeMaterial;
import com.bramerel.grid.collage.maker.piccollage.home.alt.HomeMaterialA;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import example.materialserver.MaterialServer;

import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.startServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.stopServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    MaterialServer server;

    @After
    public void tearDown() {
        // Runs after every test, including one that fails after the server started.
        stopServer(server);
    }

    @Test
    public void homeShowsTheFeedFromTheMaterialServer() throws Exception {
        // The feed comes from the material server, which must be running before the activity asks
        // for it.
        server = startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewGroup feed = (ViewGroup) home.findViewById(R.id.home_feed);
        // The sections arrive asynchronously, so this waits until both are added.
        waitFor("the feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feed.getChildCount() == 2;
            }
        });

        // highest sort_num first: Travel asks for a banner section, Cute for a grid
        assertTrue(feed.getChildAt(0) instanceof HomeMaterialA);
        assertEquals("Travel", title(feed.getChildAt(0)));
        assertTrue(feed.getChildAt(1) instanceof HomeMaterial);
        assertEquals("Cute", title(feed.getChildAt(1)));
        final RecyclerView cute = (RecyclerView) feed.getChildAt(1).findViewById(R.id.home_recycler_view);
        // the groups marked for home: Cats and Hearts
        assertEquals(2, cute.getAdapter().getItemCount());

        // The adapter count is known before layout, but a click needs laid-out children.
        waitFor("the items laid out", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cute.getChildCount() == 2;
            }
        });
        // The first item opens the detail screen for its group, passed as the sticker_id extra.
        cute.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(StickerMaterialDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("st_cats", detail.getStringExtra("sticker_id"));
        // The section's More button opens the library and passes the section's name.
        feed.getChildAt(1).findViewById(R.id.more).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MaterialLibraryActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Cute", more.getStringExtra("sticker_name"));
        // The store entry also opens the library; no extras are checked here.
        home.findViewById(R.id.home_store).performClick();
        assertEquals(MaterialLibraryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    static String title(android.view.View section) {
        return ((TextView) section.findViewById(R.id.group_title)).getText().toString();
    }
}
