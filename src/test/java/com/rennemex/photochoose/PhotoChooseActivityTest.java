package com.rennemex.photochoose;

import android.content.Intent;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.free.FreeCollageActivity;
import com.bramerel.grid.collage.maker.piccollage.collage.activity.CollageActivity;
import com.rennemex.photochoose.item.StarImageMediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoChooseActivityTest {

    /** Picks 16 photos in a chooser opened with action and hands them on with Next. */
    private Intent pickSixteen(PhotoChooseActivity chooser) {
        ActivityChooseListener grid = new ActivityChooseListener(chooser);
        for (int i = 1; i <= 16; i++) {
            StarImageMediaItem photo = new StarImageMediaItem();
            photo.setId(String.valueOf(i));
            grid.onItemChosen(photo, null);
        }
        chooser.chooseBar.onBackClick();
        return shadowOf(chooser).getNextStartedActivity();
    }

    private static PhotoChooseActivity open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoChooseActivity.class)
                .putExtra("action", action);
        return Robolectric.buildActivity(PhotoChooseActivity.class, intent).setup().get();
    }

    @Test
    public void aFreeCollageTakesNinePhotosAndOpensTheFreeEditor() {
        PhotoChooseActivity chooser = open("freecollage");
        Intent editor = pickSixteen(chooser);
        assertEquals(chooser.getString(R.string.fk, 9), ShadowToast.getTextOfLatestToast());
        assertEquals(FreeCollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(9, editor.getStringArrayListExtra("uris").size());
    }

    @Test
    public void aGridCollageTakesFifteenPhotos() {
        PhotoChooseActivity chooser = open("collage");
        Intent editor = pickSixteen(chooser);
        assertEquals(chooser.getString(R.string.fk, 15), ShadowToast.getTextOfLatestToast());
        assertEquals(CollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(15, editor.getStringArrayListExtra("uris").size());
    }
}
