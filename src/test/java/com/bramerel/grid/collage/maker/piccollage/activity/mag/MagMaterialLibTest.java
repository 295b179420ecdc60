/*
 * Checks that MagMaterialLib lists a server template after the built-in ones and that tapping it
 * leads to the download screen. A MaterialServer from StoreTestSupport is started, the activity is
 * set up, and the test waits until the grid holds three laid-out items with "Postcard" third in
 * MagDataManager's list. A tap on that item must start DownloadActivity with the template as the
 * "magres" extra. The test then builds DownloadActivity from that very intent to check the shown
 * name and download button.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.velrara.squaremaker.mag.res.mag.MagRes;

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
public class MagMaterialLibTest {

    MaterialServer server;

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed.
        stopServer(server);
    }

    @Test
    public void theServersTemplateJoinsTheBuiltInOnesAndATapDownloadsIt() throws Exception {
        server = startServer();
        MagMaterialLib lib = Robolectric.buildActivity(MagMaterialLib.class).setup().get();
        final RecyclerView grid = (RecyclerView) lib.findViewById(R.id.gridview);
        waitFor("the server's template", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the adapter count and the laid-out child count must be 3, so the later
                // getChildAt(2) returns a real, tappable view.
                return grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3
                        && "Postcard".equals(MagDataManager.getInstance().magList.get(2).getResName());
            }
        });

        // the two built-in templates (sort_num 0) come first, then the server's
        assertEquals("1n", MagDataManager.getInstance().magList.get(0).getResName());
        assertEquals("2n", MagDataManager.getInstance().magList.get(1).getResName());
        // The third shown item, which the wait tied to "Postcard" at list index 2.
        Views.tap(grid.getChildAt(2));
        // Robolectric records the started intent without launching it; getNextStartedActivity
        // takes it off that record.
        Intent download = shadowOf(lib).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // The template travels as a Serializable extra under "magres".
        MagRes res = (MagRes) download.getSerializableExtra("magres");
        assertEquals("Postcard", res.getResName());
        // The data URL is the server's origin plus the zip path it serves for this template.
        assertEquals(server.origin() + "/zips/mag_postcard.zip", res.getDataUrl());
        // The download screen opens with the template's name and its download button.
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class, download).setup().get();
        assertEquals("Postcard", ((TextView) screen.findViewById(R.id.tv_mag_name)).getText().toString());
        // isShown is true only when the view and all its ancestors are visible and attached.
        assertTrue(screen.findViewById(R.id.iv_down_mag).isShown());
    }
}
