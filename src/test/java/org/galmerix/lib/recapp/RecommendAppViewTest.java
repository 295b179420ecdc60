/*
 * Builds the recommendation card in a Robolectric activity and clicks its download and close
 * images. A click before any listener is set must still be handled and record nothing. Once
 * setOnClickListener installs a RecommendListener, each click must reach its matching callback, in
 * order.
 */
package org.galmerix.lib.recapp;

import android.app.Activity;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The recommendation card hands its host the user's download or close choice.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendAppViewTest {

    @Test
    public void downloadAndCloseReachTheListenerOnlyOnceOneIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BMRecommendAppView card = new BMRecommendAppView(activity, null);
        final List<String> choices = new ArrayList<>();

        // performClick returns true only when a click listener is attached. So the card wires its
        // buttons when it is built, independent of the host's listener.
        assertTrue(card.findViewById(R.id.imageDownload).performClick());
        assertEquals(0, choices.size());

        card.setOnClickListener(new BMRecommendAppView.RecommendListener() {
            @Override
            public void onDownload() {
                choices.add("download");
            }

            @Override
            public void onClose() {
                choices.add("close");
            }
        });
        card.findViewById(R.id.imageDownload).performClick();
        card.findViewById(R.id.imageClose).performClick();
        // Comparing the string form fixes both which callbacks ran and their order.
        assertEquals("[download, close]", choices.toString());
    }
}
