/*
 * Checks that the photo picker, opened for a free collage, accepts at most nine photos and hands
 * them on. The test puts ten PNGs in a fake media store and runs the main looper until the album
 * list fills. It then taps every photo in the first album and expects the tenth tap to be refused
 * with the limit toast. Done must start FreeCollageActivity with nine URIs.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.belrovio.libphotoselector.photoselect.FakeMediaStore;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.Views;
import com.bramerel.grid.collage.maker.piccollage.activity.free.FreeCollageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollagePhotoSelectorTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void aTenthPhotoIsRefusedAndDoneOpensTheFreeCollageWithTheNine() throws Exception {
        // Registers FakeMediaStore under the "media" authority, so the picker's resolver queries
        // reach it instead of a real store.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File camera = storage.newFolder("DCIM", "Camera");
        // Ten photos: one more than the nine the later assertions accept.
        for (int i = 0; i < 10; i++) {
            // Each photo is a 40x30 bitmap saved as p0.png to p9.png under DCIM/Camera in the
            // "Camera" bucket, with the loop index as the last argument.
            FakeMediaStore.insertPhoto(resolver, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888),
                    new File(camera, "p" + i + ".png"), "Camera", i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollagePhotoSelector.class)
                .putExtra("action", "freecollage");
        CollagePhotoSelector picker = Robolectric.buildActivity(CollagePhotoSelector.class, intent).setup().get();
        ListView albums = (ListView) picker.findViewById(R.id.listView1);
        // the album list shows once the scan has answered and the 500 ms hint has faded
        for (int i = 0; i < 500 && albums.getChildCount() == 0; i++) {
            // The real sleep gives work outside the main looper time to finish, and idleFor moves
            // the looper clock so delayed messages run. The loop stops at the first child or after
            // 500 rounds, about 5 s of real time.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        Views.tap(albums.getChildAt(0));
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.ry);
        for (int i = 0; i < 10; i++) {
            // Scrolling and then idling lays out the row for position i. Without it,
            // findViewHolderForAdapterPosition can return null for rows off screen.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            Views.tap(grid.findViewHolderForAdapterPosition(i).itemView);
        }
        // The tenth tap must show the fk string formatted with 9, the limit.
        assertEquals(picker.getString(R.string.fk, 9), ShadowToast.getTextOfLatestToast());

        Views.tap(picker.findViewById(R.id.btOK));
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(FreeCollageActivity.class.getName(), editor.getComponent().getClassName());
        // Only nine URIs are passed on, so the refused tenth photo was never added.
        assertEquals(9, editor.getStringArrayListExtra("uris").size());
    }
}
