/*
 * Checks the intents started by the donate menu item and by each button of SonotaActivity, which
 * is opened with the intent the item_other choice started. Each expected row gives a button id
 * name, resolved at run time with getIdentifier, together with the action and data string it must
 * start. Link buttons use ACTION_VIEW and mail buttons ACTION_SENDTO. The share button is checked
 * separately, because it wraps an ACTION_SEND in a chooser.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 12 and 13: donate, and the links of the other screen. */
public class LinksTest extends AppTestBase {

    /**
     * These menu choices start an activity instead of showing a dialog, so the next started intent
     * is their result.
     */
    private Intent chosen(int id) {
        chooseMenu(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void donateOpensTheStorePage() {
        launch();
        Intent donate = chosen(R.id.item_donate);
        assertEquals(Intent.ACTION_VIEW, donate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple.donate",
                donate.getDataString());
    }

    @Test
    public void otherScreenOpensStoreSharingAndMail() {
        launch();
        SonotaActivity other = Robolectric.buildActivity(SonotaActivity.class, chosen(R.id.item_other)).setup().get();
        String[][] expected = {
                {"RateandReviewButton", Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple"},
                {"DonateButton", Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple.donate"},
                {"view_more_button", Intent.ACTION_VIEW, "https://play.google.com/store/apps/developer?id=ExampleDeveloper"},
                {"appPage", Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple"},
                {"reportbugbutton", Intent.ACTION_SENDTO, "mailto:developer+STerror@mail.example"},
                {"FeedbackButton", Intent.ACTION_SENDTO, "mailto:developer+STmiss@mail.example"},
        };
        for (String[] row : expected) {
            // Ids are looked up by name so the table can hold plain strings; an unknown name gives
            // id 0, which matches no view.
            other.findViewById(other.getResources().getIdentifier(row[0], "id", other.getPackageName())).performClick();
            // Each click is checked straight away, so every intent is matched to the button that
            // started it.
            Intent sent = shadowOf(other).getNextStartedActivity();
            assertEquals(row[0], row[1], sent.getAction());
            assertEquals(row[0], row[2], sent.getDataString());
        }

        other.findViewById(R.id.ShareButton).performClick();
        Intent chooser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent as EXTRA_INTENT, and its text is the app name, a
        // newline, a space and the store page.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Stopwatch\n http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
