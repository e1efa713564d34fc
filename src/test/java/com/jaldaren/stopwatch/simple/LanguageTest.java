/*
 * Chooses a language from the 30-row dialog and follows the restart. The activity must finish and
 * start localechange, which starts SimpleStopwatchActivity and finishes itself; a fresh launch
 * then shows the timer in the new locale. The stored Rkey index and the decimal sign of the zero
 * time confirm the choice; for example, German stores 4 and shows a comma.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

/** Job 11: the language list, the restart through localechange and the decimal sign. */
public class LanguageTest extends AppTestBase {

    /** Picks a language, presses OK and follows the restart to the new activity. */
    private void choose(String language) {
        chooseMenu(R.id.item_language);
        AlertDialog d = (AlertDialog) shownDialog();
        assertEquals(30, d.getListView().getAdapter().getCount());
        tapRow(d, language);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(localechange.class.getName(), restart.getComponent().getClassName());
        // The old instance is torn down before the bridge runs, so only one stopwatch activity is
        // live when launch builds the next one.
        controller.pause().stop().destroy();
        localechange bridge = Robolectric.buildActivity(localechange.class, restart).setup().get();
        Intent main = shadowOf(bridge).getNextStartedActivity();
        assertEquals(SimpleStopwatchActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(bridge.isFinishing());
        launch();
    }

    @Test
    public void germanRestartsTheAppWithACommaDecimalSign() {
        launch();
        choose("German");
        assertEquals(4, prefs().getInt(SimpleStopwatchActivity.Rkey, 0));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("00:00:00,0", time());
    }

    @Test
    public void theLastLanguageOfTheListIsTakenToo() {
        launch();
        choose("Chinese (Traditional)");
        // 29 is the index of the last of the 30 rows, so the final entry maps to the final index.
        assertEquals(29, prefs().getInt(SimpleStopwatchActivity.Rkey, 0));
        assertEquals(Locale.TRADITIONAL_CHINESE, Locale.getDefault());
        assertEquals("00:00:00.0", time());
    }
}
