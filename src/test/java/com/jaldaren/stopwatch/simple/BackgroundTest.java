/*
 * Tests the background dialog opened from menu4: the transparency slider and the two picture
 * buttons. pick writes a green 300x200 PNG to the cache and answers the app's PICK_IMAGES request
 * with that file's URI. With Button02 the picture passes through UCropActivity before it is
 * stored; with Button01 it is stored as picked. Loading runs on another thread, so awaitLoaded
 * alternates real sleeps with looper idles until cdtext stops being visible, then checks that the
 * progress view has gone.
 */
package com.jaldaren.stopwatch.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 8 and 19: transparency, a picked picture with or without cropping, its loading. */
public class BackgroundTest extends AppTestBase {

    private Dialog open() {
        click(R.id.menu4);
        return shownDialog();
    }

    /** Answers the app's image pick with a 300x200 picture. */
    private void pick() throws Exception {
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the request the picture button just started, so pick must follow that click and an
        // idle, or there is no request to answer.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.provider.action.PICK_IMAGES", request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Lets the loading thread finish and its message show the picture. */
    private void awaitLoaded() throws Exception {
        // Allows at most 500 passes of 10 ms, about five seconds, and ends early once cdtext is no
        // longer visible; the assertion below fails if loading never finished.
        for (int i = 0; i < 500 && activity.findViewById(R.id.cdtext).getVisibility() == View.VISIBLE; i++) {
            // The loader runs on its own thread, so real time must pass; idle then delivers what
            // it posted to the main thread.
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void transparencyFollowsTheSliderAndIsSavedOnClose() {
        launch();
        Dialog d = open();
        ((SeekBar) d.findViewById(R.id.seekBar1)).setProgress(20);
        assertEquals("Transparency: 20%", ((TextView) d.findViewById(R.id.textView1)).getText().toString());
        // Progress 20 gives alpha 204 on iro's background, which is 255 times 80 percent, while
        // the label shows 20.
        assertEquals(204, Color.alpha(((ColorDrawable) activity.findViewById(R.id.iro).getBackground()).getColor()));
        d.findViewById(R.id.closeButton).performClick();
        // The default 50 differs from 20, so a pass shows that closing the dialog wrote the value.
        assertEquals(20, prefs().getInt(SimpleStopwatchActivity.toukadokey, 50));
    }

    @Test
    public void croppedPictureIsStoredShownAndShownAgainAtTheNextStart() throws Exception {
        launch();
        // Button02 is the cropping path; its click only starts the picker request that pick
        // answers.
        open().findViewById(R.id.Button02).performClick();
        idle();
        pick();
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Running UCropActivity on the crop intent produces its own result, which is passed back
        // to the app unchanged.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        awaitLoaded();
        ImageView haikei = activity.findViewById(R.id.haikei);
        assertNotNull(haikei.getDrawable());
        // A cropped picture is stored as Image.png, while the uncropped path in the last test
        // stores Image1.png.
        File stored = new File(activity.getFilesDir(), "background_image/Image.png");
        assertTrue(stored.exists());

        // The fresh instance must load the stored file itself to show the picture again.
        relaunch();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.haikei)).getDrawable()).getBitmap();
        // The crop follows the picture view's shape, which is taller than wide.
        assertTrue(shown.getHeight() > shown.getWidth());
    }

    @Test
    public void pictureWithoutCroppingShowsProgressWhileItLoads() throws Exception {
        launch();
        open().findViewById(R.id.Button01).performClick();
        idle();
        pick();
        // Checked before awaitLoaded, while the loader is still running: the progress view and the
        // loading text show, and haikei is still empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals("Now Loading...", ((TextView) activity.findViewById(R.id.cdtext)).getText().toString());
        assertNull(((ImageView) activity.findViewById(R.id.haikei)).getDrawable());
        awaitLoaded();
        assertNotNull(((ImageView) activity.findViewById(R.id.haikei)).getDrawable());
        assertTrue(new File(activity.getFilesDir(), "background_image/Image1.png").exists());
        // picsetkey moves from its default 0 to 1 once the uncropped picture is stored.
        assertEquals(1, prefs().getInt(SimpleStopwatchActivity.picsetkey, 0));
    }
}
