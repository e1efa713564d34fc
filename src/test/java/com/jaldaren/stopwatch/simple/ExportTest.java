/*
 * Checks each choice of the menu3 export dialog after two laps, taken with the clock advanced 1.5
 * s and then 1 s. export taps the named row and OK; save also confirms the path dialog, whose
 * message is the file path, and returns the file name and the file's text. The clipboard and share
 * text end lines with \n and the files with \r\n, and each holds a heading with a six-part date of
 * digits.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 7: export the laps to the clipboard, a CSV or TXT file, or share them. */
public class ExportTest extends AppTestBase {
    /**
     * Newest lap first: lap 2 took 1.0 s and ended at 2.5 s, and lap 1 took 1.5 s. The separator
     * is U+2010, and %n marks each line end for the replace calls.
     */
    private static final String LAPS = "2  00:00:01.0\u201000:00:02.5%n1  00:00:01.5\u201000:00:01.5%n";

    private void export(String choice) {
        click(R.id.menu3);
        AlertDialog d = (AlertDialog) shownDialog();
        tapRow(d, choice);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Saves through the path dialog and gives the file's text with its name. */
    private String save(String choice) throws Exception {
        export(choice);
        AlertDialog d = (AlertDialog) shownDialog();
        // The path is read before OK is pressed, because the click closes the dialog.
        File file = new File(String.valueOf(shadowOf(d).getMessage()));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return file.getName() + "\n" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void exportsToClipboardCsvTxtAndShare() throws Exception {
        launch();
        click(R.id.start);
        advance(1500);
        click(R.id.lap);
        advance(1000);
        click(R.id.lap);
        click(R.id.stop);

        export("Clipboard");
        String clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(clip, clip.matches("Stopwatch\nLaps\\(\\d+-\\d+-\\d+-\\d+-\\d+-\\d+\\)\n"
                + String.format(LAPS.replace("%n", "\n"))));

        String csv = save("CSV file");
        assertTrue(csv, csv.matches("\\d+-\\d+-\\d+-\\d+-\\d+-\\d+\\.csv\nStopwatch\r\nLaps\\(.*\\)\r\n"
                + LAPS.replace("%n", "\r\n")));
        String txt = save("TXT file");
        assertTrue(txt, txt.matches("\\d+-\\d+-\\d+-\\d+-\\d+-\\d+\\.txt\nStopwatch\r\nLaps\\(.*\\)\r\n"
                + LAPS.replace("%n", "\r\n")));

        export("Share");
        // Share starts an ACTION_SEND directly with no chooser, and its text ends with the same
        // lap lines.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(LAPS.replace("%n", "\n")));
    }
}
