/*
 * Tests view-level features of the stopwatch screen. These are the rotate toggle on menu2, hiding
 * the bar with menu5 or the bar menu item, the long-press menu on conb, the volume keys as start,
 * stop, lap and reset, and the ad banner. Settings such as key30 and hwkkey are written to prefs
 * before a relaunch, so the new instance starts with them. lastAd returns the last child of
 * adContainer, so a rebuilt banner shows up as a different last view.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Jobs 9, 10, 14, 15 and 18: rotate, the bar, the long-press menu, volume keys, ads. */
public class ScreenTest extends AppTestBase {

    private View lastAd() {
        FrameLayout container = activity.findViewById(R.id.adContainer);
        // Expects the container to hold the banner, and takes the child added last.
        return container.getChildAt(container.getChildCount() - 1);
    }

    private void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    @Test
    public void rotateTurnsTheScreenAndTheBannerIsRebuilt() {
        launch();
        View banner = lastAd();
        assertTrue(banner instanceof AdView);
        click(R.id.menu2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The new qualifiers and configurationChange mimic the turn; the same activity object
        // remains, so the app handles the change itself without being recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.getResources().getConfiguration().orientation);
        assertTrue(lastAd() instanceof AdView);
        // A new AdView object shows that the banner was rebuilt for the new orientation.
        assertTrue(lastAd() != banner);
        click(R.id.menu2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void tabFiveHidesTheBarUntilTheMenuShowsItAgain() {
        launch();
        click(R.id.menu5);
        assertEquals(View.GONE, activity.findViewById(R.id.Bar).getVisibility());
        // The hidden bar is remembered across the relaunch.
        relaunch();
        assertEquals(View.GONE, activity.findViewById(R.id.Bar).getVisibility());
        chooseMenu(R.id.item_bar);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Bar).getVisibility());
        // Building the menu hides the bar again; the item then shows it, as the bar is not showing.
        chooseMenu(R.id.item_bar);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Bar).getVisibility());
        // barkey ends at 0, not at the default 1 passed here.
        assertEquals(0, prefs().getInt(SimpleStopwatchActivity.barkey, 1));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onLargeScreensTabFiveHidesTheActionBar() {
        // sw600dp gives the large-screen layout, where the same menu item hides the action bar
        // instead.
        launch();
        assertTrue(activity.getActionBar().isShowing());
        chooseMenu(R.id.item_bar);
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void longPressMenuOpensTheChosenScreenOnlyWhenSet() {
        launch();
        // By default the long press shows a list dialog, and tapping Other starts SonotaActivity.
        activity.findViewById(R.id.conb).performLongClick();
        Dialog menu = shownDialog();
        tapRow(menu, "Other");
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(SonotaActivity.class.getName(), other.getComponent().getClassName());
        menu.dismiss();

        // With key30 set to 0, the long press shows nothing after the relaunch.
        prefs().edit().putInt(SimpleStopwatchActivity.key30, 0).commit();
        relaunch();
        activity.findViewById(R.id.conb).performLongClick();
        assertNull(shownDialog());
    }

    @Test
    public void volumeKeysStartStopLapAndResetOnlyWhenSet() {
        prefs().edit().putInt(SimpleStopwatchActivity.hwkkey, 1).commit();
        launch();
        // Up starts the timer and 2 s pass; down takes a lap at 2.0 and up stops, so the time and
        // the single lap both read 2.0. The next down resets both.
        press(KeyEvent.KEYCODE_VOLUME_UP);
        advance(2000);
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("00:00:02.0", time());
        assertEquals(Collections.singletonList("1. 00:00:02.0\u201000:00:02.0"), laps());
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("00:00:00.0", time());
        assertTrue(laps().isEmpty());

        prefs().edit().putInt(SimpleStopwatchActivity.hwkkey, 0).commit();
        relaunch();
        // With hwkkey at 0 the key is ignored, so the start button stays visible.
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
    }

    @Test
    public void adsServeNothingAndTheAppRunsOnAfterTheOtherScreen() {
        launch();
        assertTrue(lastAd() instanceof AdView);
        chooseMenu(R.id.item_other);
        Intent other = shadowOf(activity).getNextStartedActivity();
        // Pauses and stops as when another screen covers the app, runs SonotaActivity through its
        // whole life, and then restarts the stopwatch.
        controller.pause().stop();
        Robolectric.buildActivity(SonotaActivity.class, other).setup().pause().stop().destroy();
        controller.restart().start().resume();
        idle();
        // The static allkoukoku is still 0 after the round trip, as no ad is served here.
        assertEquals(0, SimpleStopwatchActivity.allkoukoku);
        click(R.id.start);
        advance(1000);
        // The timer still runs after the restart: one second advanced reads 00:00:01.0.
        assertEquals("00:00:01.0", time());
    }
}
