/*
 * Builds the bottom toolbar inside a Robolectric activity and registers a listener that records
 * each SquareBottomItem it receives. Two buttons are then clicked by id, and the test checks that
 * the items arrive in click order with no extra callbacks.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.syneno.libsquare.R;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The square editor's bottom bar tells its host which tool was tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareUiMainToolBarViewTest {

    @Test
    public void eachButtonNamesItsTool() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is created with no AttributeSet.
        SquareUiMainToolBarView bar = new SquareUiMainToolBarView(activity, null);
        final List<SquareUiMainToolBarView.SquareBottomItem> tapped =
                new ArrayList<SquareUiMainToolBarView.SquareBottomItem>();

        bar.setOnSquareUiMainToolBarViewListener(new SquareUiMainToolBarView.MainToolBarListener() {
            @Override
            public void onBottomItemClick(SquareUiMainToolBarView.SquareBottomItem item) {
                tapped.add(item);
            }
        });
        // performClick runs the click listener on the same thread, so tapped is filled before the
        // assertions run.
        bar.findViewById(R.id.item_filter).performClick();
        bar.findViewById(R.id.item_text).performClick();

        assertEquals(SquareUiMainToolBarView.SquareBottomItem.Filter, tapped.get(0));
        assertEquals(SquareUiMainToolBarView.SquareBottomItem.Text, tapped.get(1));
        // A size of exactly 2 shows that each click gave one callback.
        assertEquals(2, tapped.size());
    }
}
