/*
 * Runs the main stopwatch flows on the launched activity: start and stop, laps, reset, deleting a
 * lap, and relaunch. It reads the shown time and the lap rows through the inherited helpers. Every
 * expected time is the sum of the advance() calls made while running, so the tests need advance()
 * to be the only thing moving the clock. Some tests write preferences with commit() before
 * launch() so the activity starts with those choices, and relaunch() checks what state is kept.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 1 to 5: time, lap, reset, delete a lap, relaunch. */
public class StopwatchTest extends AppTestBase {

    @Test
    public void startStopAndStartAgainFromWhereItStopped() {
        launch();
        assertEquals("00:00:00.0", time());
        click(R.id.start);
        advance(5000);
        // Five seconds show as 00:00:05.0, the launch format with tenths.
        assertEquals("00:00:05.0", time());
        click(R.id.stop);
        advance(3000);
        // While stopped, the 3 s advance is not counted.
        assertEquals("00:00:05.0", time());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
        click(R.id.start);
        advance(2000);
        // Start resumes from 5.0, so 2 more seconds give 7.0 rather than 2.0.
        assertEquals("00:00:07.0", time());
    }

    @Test
    public void lapsGoNewestOnTopWithSplitAndTotal() {
        launch();
        click(R.id.start);
        advance(3000);
        click(R.id.lap);
        advance(2500);
        click(R.id.lap);
        // Laps at 3.0 s and 5.5 s: row 1 has split 3.0 and total 3.0, row 2 has split 2.5 (5.5 −
        // 3.0) and total 5.5. Rows run newest first, with split and total joined by U+2010.
        assertEquals(Arrays.asList("2. 00:00:02.5\u201000:00:05.5", "1. 00:00:03.0\u201000:00:03.0"), laps());
    }

    @Test
    public void lapOnStopRecordsALapWhenStopping() {
        // key33 is set to 1 before launch, so pressing stop records a lap, here with split and
        // total both 4.0.
        prefs().edit().putInt(SimpleStopwatchActivity.key33, 1).commit();
        launch();
        click(R.id.start);
        advance(4000);
        click(R.id.stop);
        assertEquals(Collections.singletonList("1. 00:00:04.0\u201000:00:04.0"), laps());
    }

    @Test
    public void resetClearsTimeAndLaps() {
        launch();
        click(R.id.start);
        advance(1000);
        click(R.id.lap);
        click(R.id.stop);
        click(R.id.reset);
        assertEquals("00:00:00.0", time());
        assertTrue(laps().isEmpty());
        // The relaunch shows that the reset was kept, not just drawn.
        relaunch();
        assertEquals("00:00:00.0", time());
        assertTrue(laps().isEmpty());
    }

    @Test
    public void deletingALapRemovesItsRowAndStoredTextAndNumbersGoOn() {
        launch();
        click(R.id.start);
        for (int i = 0; i < 3; i++) {
            advance(1000);
            click(R.id.lap);
        }
        ListView list = activity.findViewById(R.id.laplist);
        // Rows run newest first, so position 1 is lap 2, whose text becomes the dialog title.
        list.performItemClick(null, 1, 1);
        idle();
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertEquals("2. 00:00:01.0\u201000:00:02.0", String.valueOf(shadowOf(dialog).getTitle()));
        tapRow(dialog, activity.getString(R.string.lap_delete));
        // Laps 3 and 1 keep their numbers and times; nothing is renumbered.
        assertEquals(Arrays.asList("3. 00:00:01.0\u201000:00:03.0", "1. 00:00:01.0\u201000:00:01.0"), laps());
        // Numbers go on rising after a deletion.
        click(R.id.lap);
        // The extra lap, taken with no advance, must be numbered 4 after relaunch. Only its prefix
        // is checked, and assertTrue's message shows the actual row.
        relaunch();
        assertEquals(3, laps().size());
        assertTrue(laps().get(0), laps().get(0).startsWith("4. "));
        // The two older rows keep their stored text across the relaunch.
        assertEquals(Arrays.asList("3. 00:00:01.0\u201000:00:03.0", "1. 00:00:01.0\u201000:00:01.0"), laps().subList(1, 3));
    }

    @Test
    public void deletingALapKeepsTheOthersWhenLapTextsAreShort() {
        // 1 s precision with compact time stores entries of a few characters ("2\u20102P").
        prefs().edit().putInt(SimpleStopwatchActivity.key3, 3).putLong(SimpleStopwatchActivity.key0[5], 1).commit();
        launch();
        click(R.id.start);
        advance(2000);
        click(R.id.lap);
        advance(3000);
        click(R.id.lap);
        // Stopped at 5 s with laps at 2 s and 5 s; position 0 below is the newest row, lap 2.
        click(R.id.stop);
        ((ListView) activity.findViewById(R.id.laplist)).performItemClick(null, 0, 0);
        idle();
        tapRow(shownDialog(), activity.getString(R.string.lap_delete));
        relaunch();
        // The stopped 5 s survives the relaunch, so 1 more second gives a total of 6 and a split
        // of 1.
        click(R.id.start);
        advance(1000);
        click(R.id.lap);
        // Lap 1 keeps its short text 2‐2 after the entry next to it was deleted.
        assertEquals(Arrays.asList("2. 1\u20106", "1. 2\u20102"), laps());
    }

    @Test
    public void relaunchBringsBackARunningCountAndTheLaps() {
        launch();
        click(R.id.start);
        advance(3000);
        click(R.id.lap);
        // Relaunch while running: the count keeps going, so 3 s before plus 2 s after give 5.0.
        relaunch();
        advance(2000);
        assertEquals("00:00:05.0", time());
        assertEquals(Collections.singletonList("1. 00:00:03.0\u201000:00:03.0"), laps());
        click(R.id.stop);
        // Relaunch while stopped: the 2 s advance adds nothing.
        relaunch();
        advance(2000);
        assertEquals("00:00:05.0", time());
    }
}
