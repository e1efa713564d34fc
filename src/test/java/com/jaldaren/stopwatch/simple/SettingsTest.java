/*
 * Drives the settings dialog opened from menu1 and checks three things: what it writes to
 * preferences, what it shows on timetext, and what survives a relaunch. open() and tap() wrap the
 * click-then-idle steps that every case repeats; launch, relaunch, prefs, time and shownDialog are
 * inherited from AppTestBase. Set must save and apply the staged choices, while Cancel and Back
 * must undo the live preview and write nothing. The last test skips the dialog: it sets the static
 * fields sentaku and hkey[5] directly and calls format() for each of the four precisions.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

/** Job 6: the settings dialog, its Set and Cancel, and the time formats it chooses between. */
public class SettingsTest extends AppTestBase {

    /**
     * Returns whatever shownDialog() reports after the click, so callers must reassign d after a
     * close, as the cancel test does, instead of reusing the closed dialog.
     */
    private Dialog open() {
        click(R.id.menu1);
        return shownDialog();
    }

    /**
     * performClick fires the view's click listener in place, and idle() runs before the caller
     * asserts anything about the result.
     */
    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tabsShowTheirPagesAndSetSavesAndAppliesTheChoices() {
        launch();
        Dialog d = open();
        // Before any tab is tapped, settei2 is the page shown.
        assertEquals(View.VISIBLE, d.findViewById(R.id.settei2).getVisibility());
        tap(d, R.id.sf);
        assertEquals(View.VISIBLE, d.findViewById(R.id.settei3).getVisibility());
        // Tapping sf swaps the pages: settei3 shows, settei2 becomes INVISIBLE rather than GONE,
        // and fullsc stays GONE.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.settei2).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.fullsc).getVisibility());
        tap(d, R.id.radio_r);
        tap(d, R.id.color0b);
        tap(d, R.id.leftc);
        tap(d, R.id.color8b);
        ((SeekBar) d.findViewById(R.id.lrate1b)).setProgress(10);
        ((SeekBar) d.findViewById(R.id.lrate1c2)).setProgress(40);
        // The two SeekBar values above are set in code, not dragged; their 10 and 40 come back
        // below as key36 and key2.
        tap(d, R.id.emuplus);
        tap(d, R.id.font4);
        tap(d, R.id.vibset);
        tap(d, R.id.acknow1);
        tap(d, R.id.kei20);
        tap(d, R.id.hwk2);
        // dialogset is Set: until this tap every choice above is only staged, as the cancel test
        // shows.
        tap(d, R.id.dialogset);

        assertFalse(d.isShowing());
        // Each read passes a default unlike the expected value, so an unwritten key fails: key3
        // read with default 2 must give 0, and key4 read with default 7 must give 0.
        assertEquals(0, prefs().getInt(SimpleStopwatchActivity.key3, 2));
        assertEquals(0, prefs().getInt(SimpleStopwatchActivity.key4, 7));
        assertEquals(8, prefs().getInt(SimpleStopwatchActivity.key35, 9));
        // key36 and key2 hold the progress set on lrate1b (10) and lrate1c2 (40).
        assertEquals(10, prefs().getInt(SimpleStopwatchActivity.key36, 255));
        assertEquals(40, prefs().getInt(SimpleStopwatchActivity.key2, 32));
        assertEquals(399, prefs().getInt(SimpleStopwatchActivity.maxkey, 0));
        assertEquals(4, prefs().getInt(SimpleStopwatchActivity.key10, 0));
        assertEquals(1, prefs().getInt(SimpleStopwatchActivity.key31, 0));
        assertEquals(1, prefs().getInt(SimpleStopwatchActivity.key22, 0));
        // key0[5] is stored as a long, so it is read with getLong, not getInt.
        assertEquals(1, prefs().getLong(SimpleStopwatchActivity.key0[5], 0));
        assertEquals(1, prefs().getInt(SimpleStopwatchActivity.hwkkey, 0));
        // Set also reaches the window: FLAG_KEEP_SCREEN_ON is tested by masking the flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("0:000", time());
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.timetext)).getCurrentTextColor());
        // After a relaunch the chosen format and the 40 saved in key2 are still in force.
        relaunch();
        assertEquals("0:000", time());
        assertEquals(40f, ((TextView) activity.findViewById(R.id.timetext)).getTextSize(), 0.01f);
    }

    @Test
    public void cancelAndBackUndoTheLivePreview() {
        launch();
        TextView timetext = activity.findViewById(R.id.timetext);
        // Read before the dialog opens, as the baseline that Cancel must restore.
        float size = timetext.getTextSize();
        Dialog d = open();
        tap(d, R.id.radio_y);
        tap(d, R.id.sf);
        tap(d, R.id.color0b);
        ((SeekBar) d.findViewById(R.id.lrate1c2)).setProgress(10);
        // The preview is live: radio_y already shows whole seconds and color0b already turns the
        // text red, before any Set.
        assertEquals("00:00:00", time());
        assertEquals(Color.RED, timetext.getCurrentTextColor());
        // The delta makes a float difference under 0.01 count as no change.
        assertNotEquals(size, timetext.getTextSize(), 0.01f);
        tap(d, R.id.dialogcan);
        assertFalse(d.isShowing());
        // Cancel brings back the launch state: tenths, white text and the baseline size.
        assertEquals("00:00:00.0", time());
        assertEquals(Color.WHITE, timetext.getCurrentTextColor());
        assertEquals(size, timetext.getTextSize(), 0.01f);
        // Nothing was saved, so key3 is absent, not merely unchanged.
        assertFalse(prefs().contains(SimpleStopwatchActivity.key3));

        d = open();
        // radio_r previews milliseconds; Back must undo that just as Cancel does.
        tap(d, R.id.radio_r);
        assertEquals("00:00:00.000", time());
        // The Back key is sent to the dialog itself, not to the activity.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(d.isShowing());
        assertEquals("00:00:00.0", time());
    }

    @Test
    public void theFontPageShowsTheSavedFontAndSetKeepsIt() {
        // commit() writes synchronously, so font 4 is saved before launch reads it.
        prefs().edit().putInt(SimpleStopwatchActivity.key10, 4).commit();
        // A new process starts with no font staged in the dialog.
        AccountRegistDialog3.fontChoice = 0;
        // The launch comes after both writes, so the dialog must show the saved font 4 with
        // nothing staged.
        launch();
        Dialog d = open();
        assertTrue(((RadioButton) d.findViewById(R.id.font4)).isChecked());
        // font2 is staged, then dropped by Cancel; on reopening, font4 must still be checked.
        tap(d, R.id.font2);
        tap(d, R.id.dialogcan);
        d = open();
        assertTrue(((RadioButton) d.findViewById(R.id.font4)).isChecked());
        // Set with no new choice must keep 4, not fall back to the default 0.
        tap(d, R.id.dialogset);
        assertEquals(4, prefs().getInt(SimpleStopwatchActivity.key10, 0));
    }

    @Test
    public void timeShowsInTheChosenPrecisionAndCompactForm() {
        launch();
        // Indexed by precision: 0 keeps three decimals, 1 keeps two, 2 keeps one, and 3 keeps
        // none.
        String[] full = {"01:02:03.456", "01:02:03.45", "01:02:03.4", "01:02:03"};
        // Each row gives 3723456, 62345 and 5432 ms in compact form: the hour's leading zero goes,
        // then the hour, then the minutes, once they are zero.
        String[][] compact = {{"1:02:03.456", "1:02.345", "5.432"}, {"1:02:03.45", "1:02.34", "5.43"},
                {"1:02:03.4", "1:02.3", "5.4"}, {"1:02:03", "1:02", "5"}};
        for (int precision = 0; precision < 4; precision++) {
            SimpleStopwatchActivity.sentaku = precision;
            SimpleStopwatchActivity.hkey[5] = 0;
            // 3723456 ms is 3600000 + 120000 + 3456, that is 1 h, 2 min and 3.456 s.
            assertEquals(full[precision], SimpleStopwatchActivity.format(3723456));
            SimpleStopwatchActivity.hkey[5] = 1;
            assertEquals(compact[precision][0], SimpleStopwatchActivity.format(3723456));
            // At precision 1, 62345 gives 1:02.34, not 1:02.35: the third decimal is cut.
            assertEquals(compact[precision][1], SimpleStopwatchActivity.format(62345));
            assertEquals(compact[precision][2], SimpleStopwatchActivity.format(5432));
        }
        // Tenths are cut, not rounded up into the next second.
        SimpleStopwatchActivity.sentaku = 2;
        SimpleStopwatchActivity.hkey[5] = 0;
        // 59999 ms is 59.999 s; keeping one decimal leaves 59.9, so the minute never turns over.
        assertEquals("00:00:59.9", SimpleStopwatchActivity.format(59999));
    }
}
