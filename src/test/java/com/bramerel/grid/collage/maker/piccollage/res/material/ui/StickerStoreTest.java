/*
 * Drives the sticker store against a local material server. The tests cover listing groups by
 * category, opening a group's detail page, and asking for the images permission. They follow a
 * download through its labels to Apply, then check a server error that leaves the button usable
 * for a retry, and an empty server answer. Each test clears earlier downloads first and stops the
 * server afterwards, because downloads and the server address outlive a test.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.PhotoSelectorActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import example.materialserver.MaterialServer;

import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.clearDownloads;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.loadStore;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.startServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.stopServer;
import static com.bramerel.grid.collage.maker.piccollage.res.material.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    Application context;
    MaterialServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Earlier tests' downloads live under a root fixed at class load, so without this a group
        // could already count as downloaded.
        clearDownloads(context);
    }

    @After
    public void tearDown() {
        // stopServer clears the MaterialUrls address and skips stopping when the test never
        // started a server.
        stopServer(server);
    }

    @Test
    public void theStoreListsTheServersGroupsByCategoryAndOpensTheirDetail() throws Exception {
        // startServer points MaterialUrls at the server's origin. loadStore then waits until the
        // groups' icons come from that origin.
        server = startServer();
        loadStore(context, server);

        MaterialLibraryActivity library = Robolectric.buildActivity(MaterialLibraryActivity.class).setup().get();
        // 100 ms of main-looper time lets the activity fill its adapter before the list is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        // the banner, the headers Cute and Travel, and their four groups
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(2, StickerGroupCache.getInstance().getMediumBannerGroups().size());

        // Position 2 is the first group: 0 is the banner, 1 the Cute header, 2 Cats.
        View cats = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Cats", ((TextView) cats.findViewById(R.id.name)).getText().toString());
        Views.tap(cats);
        Intent detail = shadowOf(library).getNextStartedActivity();
        assertEquals(StickerMaterialDetail.class.getName(), detail.getComponent().getClassName());
        // The tapped row passes its group as the serializable "sticker" extra, here with id
        // st_cats.
        assertEquals("st_cats", ((StickerGroup) detail.getSerializableExtra("sticker")).getId());
    }

    @Test
    public void aGroupsDetailAsksForTheImagesPermissionThenDownloadsWithProgressAndAppliesInThePicker() throws Exception {
        server = startServer();
        loadStore(context, server);
        StickerGroup cats = StickerGroupCache.getInstance().findGroupById("st_cats");
        Intent intent = new Intent(context, StickerMaterialDetail.class).putExtra("sticker", cats)
                .putExtra("from", "sticker");
        // The "from" extra is "sticker", which the Apply step later forwards as function_name.
        final StickerMaterialDetail detail = Robolectric.buildActivity(StickerMaterialDetail.class, intent).setup().get();
        final TextView button = (TextView) detail.findViewById(R.id.tv_hint);
        ProgressBar progress = (ProgressBar) detail.findViewById(R.id.material_progress);
        assertEquals("Download", button.getText().toString());
        final List<String> labels = new ArrayList<>();
        // The recorder keeps every label the button shows, so the download's steps can be checked
        // afterwards.
        button.addTextChangedListener(new LabelRecorder(labels));

        // Android 15 asks for the images permission, the one it grants; the user grants it
        Views.tap(button);
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        // Exactly one permission is requested, READ_MEDIA_IMAGES.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(request.requestedPermissions));
        // Nothing downloads before the permission is answered, so the progress bar stays hidden.
        assertEquals(View.GONE, progress.getVisibility());
        // Robolectric does not answer a permission request by itself. The test grants the
        // permission in the shadow app, then delivers the result to the activity directly.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        assertEquals(View.VISIBLE, progress.getVisibility());
        // waitFor runs the main looper until the label reads Apply, for at most 10 s.
        waitFor("apply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getText().toString().equals("Apply");
            }
        });

        // The first label is Downloading…. The second-to-last is 100%, just before the last one,
        // Apply.
        assertEquals("Downloading…", labels.get(0));
        assertEquals("100%", labels.get(labels.size() - 2));
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(new StickerManager2(context).isGroupDownloaded(cats));
        // Once the group is downloaded, the same button opens the photo picker with function_name
        // "sticker".
        Views.tap(button);
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("sticker", picker.getStringExtra("function_name"));
    }

    @Test
    public void aServerErrorOnDownloadShowsTheDownloadErrorAndAllowsARetry() throws Exception {
        server = startServer();
        loadStore(context, server);
        StickerGroup summer = StickerGroupCache.getInstance().findGroupById("st_summer");
        // The failure is set after loadStore, so the store's groups load normally and only the
        // download meets the 500 answer.
        server.setFailure(500);
        Intent intent = new Intent(context, StickerMaterialDetail.class).putExtra("sticker", summer);
        StickerMaterialDetail detail = Robolectric.buildActivity(StickerMaterialDetail.class, intent).setup().get();
        final TextView button = (TextView) detail.findViewById(R.id.tv_hint);

        final List<String> labels = new ArrayList<>();
        button.addTextChangedListener(new LabelRecorder(labels));
        // Granting the permission beforehand makes the tap start the download without a request.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Views.tap(button);
        assertEquals("Downloading…", labels.get(0));
        // The button becomes clickable again once the download has failed, which is what allows a
        // retry.
        waitFor("the error", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.isClickable();
            }
        });
        // On failure the button shows data_error, a "download error" toast appears, and the group
        // is not recorded as downloaded.
        assertEquals(context.getString(R.string.data_error), button.getText().toString());
        assertEquals("download error", ShadowToast.getTextOfLatestToast());
        assertFalse(new StickerManager2(context).isGroupDownloaded(summer));
    }

    @Test
    public void anEmptyListFromTheServerLeavesTheStoreWithItsBannerOnly() throws Exception {
        // An empty temporary folder as the material source makes the server return no groups.
        server = startServer(temp.newFolder("materials"));
        StickerGroupCache.getInstance().loadStickers(context);
        final String url = MaterialUrls.getMaterialUrl("getGroupStickers?statue=2");
        waitFor("the empty answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends only when the answer is cached for the groups URL and the cache
                // holds no groups.
                return new RemoteConfigLoader(context).hasCache(context, url)
                        && StickerGroupCache.getInstance().getAllGroups().isEmpty();
            }
        });

        MaterialLibraryActivity library = Robolectric.buildActivity(MaterialLibraryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        // With no groups, the library list keeps only its banner row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Appends the button's text after each change, so the labels are kept in the order shown.
     */
    static final class LabelRecorder implements TextWatcher {
        final List<String> labels;

        LabelRecorder(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            labels.add(s.toString());
        }
    }
}
