/*
 * Base class for the Robolectric tests of SimpleStopwatchActivity. Each test starts with the
 * keyguard locked, then calls launch, which builds and resumes the activity, gives it window focus
 * and presets key23 so no help dialog appears. controller and activity always hold the instance
 * that launch built last, so relaunch and the lifecycle calls in subclasses act on it. The action
 * helpers click views, build the options menu or pick dialog rows, and then drain the main looper
 * so posted work and dialogs are in place for the next assertion. The read helpers return the
 * timer text, the lap rows and the dialog now showing.
 */
package com.jaldaren.stopwatch.simple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its host does, past the first-launch help, and reads its screen. */
@RunWith(RobolectricTestRunner.class)
// Instrumenting the app lets its System.currentTimeMillis() follow the test clock.
@Config(instrumentedPackages = "com.jaldaren.stopwatch.simple")
public abstract class AppTestBase {
    /**
     * Set by every launch and null until the first one, so relaunch and the helpers that read
     * activity need a launch before them.
     */
    protected ActivityController<SimpleStopwatchActivity> controller;
    protected SimpleStopwatchActivity activity;

    @Before
    public void lockDevice() {
        // The app shows over the lock screen; Robolectric's unlocked keyguard refuses its null
        // dismiss callback.
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE))
                .setKeyguardLocked(true);
    }

    /**
     * Opens the preferences file named by SimpleStopwatchActivity.PREF_KEY, so tests can preset
     * keys before a launch and read what the app wrote after it.
     */
    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SimpleStopwatchActivity.PREF_KEY, Context.MODE_PRIVATE);
    }

    /** Starts the app as on its seventh launch: no help dialog. */
    protected SimpleStopwatchActivity launch() {
        // Only a missing count is set to 6, so a count a test stored itself, such as 0 for a first
        // launch, is kept.
        if (!prefs().contains(SimpleStopwatchActivity.key23)) {
            prefs().edit().putInt(SimpleStopwatchActivity.key23, 6).commit();
        }
        // setup runs create, start, post-create and resume, and windowFocusChanged(true) then
        // gives the window focus.
        controller = Robolectric.buildActivity(SimpleStopwatchActivity.class).setup().windowFocusChanged(true);
        activity = controller.get();
        idle();
        return activity;
    }

    protected void relaunch() {
        // The old instance is destroyed first so only one activity is live; launch then keeps the
        // stored key23, because it now exists.
        controller.pause().stop().destroy();
        launch();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the delayed main-thread messages that fall due within ms; for example, advance(1500)
     * after start lets the timer reach 1.5 s.
     */
    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Creates the options menu, as a menu key press does, and chooses the item. */
    protected void chooseMenu(int id) {
        // onCreateOptionsMenu fills the RoboMenu, so findItem returns the app's own item and
        // onOptionsItemSelected gets a real item.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        idle();
    }

    protected String time() {
        return ((TextView) activity.findViewById(R.id.timetext)).getText().toString();
    }

    /** The lap rows, top first, as "number. text". */
    protected List<String> laps() {
        List<String> rows = new ArrayList<>();
        ListView list = activity.findViewById(R.id.laplist);
        // The adapter is checked on each pass because the list may have none before any lap, and
        // the result is then empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            SimpleStopwatchActivity.raptimelist item = (SimpleStopwatchActivity.raptimelist) list.getAdapter().getItem(i);
            rows.add(item.number + ". " + item.text);
        }
        return rows;
    }

    protected static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dismissed dialog, so one is returned only while it is
        // showing; null means no dialog is up.
        return d != null && d.isShowing() ? d : null;
    }

    /** Picks the row showing text in the first list of the dialog. */
    protected static void tapRow(Dialog dialog, String text) {
        List<ListView> lists = new ArrayList<>();
        // Searches the whole decor view, because the list may be nested inside the dialog's own
        // layout.
        collect(dialog.getWindow().getDecorView(), ListView.class, lists);
        ListView list = lists.get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows match on String.valueOf of their adapter item, so plain string adapters match
            // on the label shown.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The view argument is null, so only handlers that read the position and id react
                // correctly.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Walks the tree depth first and adds v and every descendant of the given type to out, parents
     * before children.
     */
    protected static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }
}
