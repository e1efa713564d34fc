/*
 * Tests the notices and update dialog that the app fetches at launch and shows at the following
 * launch. serve writes a properties file and points the remoteconfig.file system property at it,
 * and noServer clears the property after each test so later tests fetch nothing. next serves new
 * values and relaunches, so the dialog it returns comes from the values served one call earlier.
 * Every assertion below relies on this one-launch lag.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Job 17: developer notices and the update dialog, served through the Remote Config stand-in. */
public class NoticesTest extends AppTestBase {

    @After
    public void noServer() {
        System.clearProperty("remoteconfig.file");
    }

    /** Puts values on the stand-in's server; the app fetches them now and shows them next launch. */
    private void serve(String values) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        // The file must outlast serve, because the app reads it at a later launch; it is removed
        // when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), values.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    /**
     * Every notice has the same message, ticker and flag; only its type, name and designated
     * version vary.
     */
    private static String notice(int type, String name, String version) {
        return "notice_from_developer=Hello\nshowNotificationFlagD=true\nnotificationTicker2=Go\n"
                + "notificationType=" + type + "\nnotificationName=" + name + "\ndesignatedVersionCode=" + version + "\n";
    }

    /** Shows the notice of the last launch's fetch and serves the next values. */
    private AlertDialog next(String values) throws Exception {
        serve(values);
        relaunch();
        return (AlertDialog) shownDialog();
    }

    private Intent pressAndSee(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachNoticeTypeShowsOnceForThisVersion() throws Exception {
        // The first launch only fetches n0, so nothing shows yet.
        serve(notice(0, "n0", "56"));
        launch();
        assertNull(shownDialog());
        // This relaunch shows n0, which as type 0 posts a notification on the notice channel
        // instead of a dialog.
        assertNull(next(notice(1, "n1", "")));
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("n0", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hello", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("notice", posted.get(0).getChannelId());

        // Shows n1, a type 1 message dialog with a blank designated version, and fetches n2.
        AlertDialog info = next(notice(2, "n2", "56"));
        assertEquals("n10", String.valueOf(shadowOf(info).getTitle()));
        assertEquals("Hello", String.valueOf(shadowOf(info).getMessage()));
        info.dismiss();

        // Shows n2: type 2 puts the ticker text Go on its button, which opens the market page.
        AlertDialog store = next(notice(4, "n4", "56"));
        assertEquals("Go", store.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("market://details?id=com.jaldaren.stopwatch.simple", pressAndSee(store).getDataString());

        // Shows the first n4: type 4 starts a mail.
        AlertDialog mail = next(notice(4, "n4", "56"));
        Intent sent = pressAndSee(mail);
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:support@app.example", sent.getDataString());

        // The same name again, and a notice for another version, show nothing.
        assertNull(next(notice(1, "n9", "55")));
        assertNull(next(notice(1, "n9", "55")));
    }

    @Test
    public void updateDialogShowsOncePerNewerVersion() throws Exception {
        String update = "showNotificationFlag=true\nnotificationTicker=New\nnotificationTitle=Update\n"
                + "notificationContent=Version 57 is out\nlatestVersionCode=57\n";
        // With the one-launch lag: launch fetches 57, the first next shows it, the 56 call meets
        // 57 again, the 58 call meets 56, and the last call meets 58.
        serve(update);
        launch();
        AlertDialog d = next(update);
        assertEquals("Update", String.valueOf(shadowOf(d).getTitle()));
        assertEquals("market://details?id=com.jaldaren.stopwatch.simple", pressAndSee(d).getDataString());
        // Meets 57 a second time, so nothing shows.
        assertNull(next(update.replace("57", "56")));
        // Meets 56, which is not newer than the 57 already shown.
        assertNull(next(update.replace("57", "58")));
        // Meets 58, which is newer than 57, so the dialog appears again.
        assertEquals("Update", String.valueOf(shadowOf(next(update)).getTitle()));
    }
}
