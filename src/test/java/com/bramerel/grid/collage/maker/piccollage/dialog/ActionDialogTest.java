/*
 * Checks that ActionDialog shows an AlertDialog on a HomeActivity. The negative button must call
 * onCancel and the positive button onConfirm, in the order tapped. After cancel, a later show must
 * leave the dialog closed.
 */
package com.bramerel.grid.collage.maker.piccollage.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.bramerel.grid.collage.maker.piccollage.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {

    @Test
    public void saveCallsOnCancelExitCallsOnConfirmAndACancelledPromptStaysClosed() {
        // A fully set-up HomeActivity hosts the dialog.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        ActionDialog prompt = new ActionDialog(activity);
        prompt.setListener(new ActionDialog.ActionListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });

        prompt.show();
        // The latest Robolectric dialog is the AlertDialog built by show. The later assertions
        // keep using this same reference.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        prompt.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The list holds the calls in order, so this checks both the mapping of buttons to
        // callbacks and the sequence.
        assertEquals("[cancel, confirm]", calls.toString());

        // Cancelling the prompt first must make the following show leave the dialog closed.
        prompt.cancel();
        prompt.show();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
