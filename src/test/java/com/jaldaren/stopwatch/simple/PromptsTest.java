/*
 * Tests the dialogs driven by the launch count in key23 and the rating flag in ratekey. backAfter
 * presets both, launches, and presses Back. It returns the dialog that Back raised, or null, in
 * which case the activity must be finishing. ratingStage is a static field of AccountRegistDialogR
 * and outlives each activity, so it is reset before each test and again between cases that need it
 * fresh.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

/** Job 16: the first-launch help, the update notice and the rating prompt. */
public class PromptsTest extends AppTestBase {

    @Before
    public void firstRatingStage() {
        AccountRegistDialogR.ratingStage = 0;
    }

    /** Starts the app as on the launch after the given count, then presses Back. */
    private Dialog backAfter(int launches, int rated) {
        // launches is the count before this launch; the app counts this one too, which is why the
        // case labels print c[0] + 1.
        prefs().edit().putInt(SimpleStopwatchActivity.key23, launches)
                .putInt(SimpleStopwatchActivity.ratekey, rated).commit();
        launch();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        Dialog d = shownDialog();
        if (d == null) {
            assertTrue(activity.isFinishing());
        }
        return d;
    }

    @Test
    public void firstLaunchShowsTheHelpAndAnOldVersionTheUpdateNotice() {
        // launch keeps this 0 because it only writes a missing count, so the help shows; the app
        // then stores 6.
        prefs().edit().putInt(SimpleStopwatchActivity.key23, 0).commit();
        launch();
        AlertDialog help = (AlertDialog) shownDialog();
        assertEquals("Stopwatch", String.valueOf(shadowOf(help).getTitle()));
        assertEquals("Close", help.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(6, prefs().getInt(SimpleStopwatchActivity.key23, 0));
        help.dismiss();

        // A stored version of 50 is below the 56 the app writes back, so the update notice shows.
        prefs().edit().putInt(SimpleStopwatchActivity.verkey, 50).commit();
        relaunch();
        AlertDialog update = (AlertDialog) shownDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Pressing the update button also sets ratekey to 1, which keeps the rating prompt away,
        // as the {12, 1, 0} case shows.
        assertEquals(1, prefs().getInt(SimpleStopwatchActivity.ratekey, 0));
        assertEquals(56, prefs().getInt(SimpleStopwatchActivity.verkey, 0));
    }

    @Test
    public void ratingPromptComesAtThe13thLaunchAndEveryTenthAfterUntilRated() {
        // Each row holds the launches before, the rated flag, and 1 if the rating dialog is
        // expected. For example, {12, 0, 1} is the 13th launch and shows it, {19, 0, 1} the 20th
        // and {29, 0, 1} the 30th, while {12, 1, 0} shows nothing because the app is rated.
        int[][] cases = {{11, 0, 0}, {12, 0, 1}, {13, 0, 0}, {18, 0, 0}, {19, 0, 1}, {29, 0, 1}, {12, 1, 0}};
        for (int[] c : cases) {
            Dialog d = backAfter(c[0], c[1]);
            assertEquals("launch " + (c[0] + 1) + " rated " + c[1], c[2] == 1, d instanceof AccountRegistDialogR);
            if (d != null) {
                d.dismiss();
            }
            // Each case destroys its instance before the next backAfter presets the counters and
            // launches again.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void fourStarsOpenTheStoreFewerAskForACommentAndCancelCloses() {
        AccountRegistDialogR d = (AccountRegistDialogR) backAfter(12, 0);
        // With the rating bar left as laid out, gotoR opens the store and marks the app as rated.
        d.findViewById(R.id.gotoR).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, prefs().getInt(SimpleStopwatchActivity.ratekey, 0));
        controller.pause().stop().destroy();

        d = (AccountRegistDialogR) backAfter(12, 0);
        ((RatingBar) d.findViewById(R.id.ratingBar1)).setRating(3);
        // With 3 stars, the first press keeps the dialog open and turns it into a comment request;
        // the second press finishes the activity without starting anything.
        d.findViewById(R.id.gotoR).performClick();
        assertTrue(d.isShowing());
        assertEquals("Please send us a comment", ((TextView) d.findViewById(R.id.Rtitle)).getText().toString());
        d.findViewById(R.id.gotoR).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // Reset so the cancel case starts from the first stage, like the other cases.
        AccountRegistDialogR.ratingStage = 0;
        d = (AccountRegistDialogR) backAfter(12, 0);
        d.findViewById(R.id.NotR).performClick();
        assertFalse(d.isShowing());
        assertTrue(activity.isFinishing());
        // After cancelling, key23 is at 14, two past the preset 12, and ratekey stays 0.
        assertEquals(14, prefs().getInt(SimpleStopwatchActivity.key23, 0));
        assertEquals(0, prefs().getInt(SimpleStopwatchActivity.ratekey, 0));
    }
}
