/*
 * Robolectric tests for PayloadHolder, which acts as a status line, a gradient, a map builder, a
 * sparse lookup, a lifecycle dispatcher or a preference reader depending on how it is made. Each
 * test reads the results back through payload, count and extra. The gradient tests load XML
 * resources by name. The catch-up test drains the main looper to run the posted task. The
 * preference test sets ab.a and ab.b directly.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.da;

import okhttp3.Protocol;

import java.net.ProtocolException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class PayloadHolderTest {

    /**
     * ab.a and ab.b are static and outlive a single test, so both are reset after every test to
     * keep one test's values from reaching the next.
     */
    @After
    public void clearPreferenceCache() {
        ab.a.set(null);
        ab.b.set(null);
    }

    @Test
    public void parseStatusLine_readsAndPrintsLine() {
        // For a status line, payload is the Protocol, count is the code and extra is the message.
        PayloadHolder line = PayloadHolder.parseStatusLine("HTTP/1.1 200 OK");
        assertEquals(Protocol.HTTP_1_1, line.payload);
        assertEquals(200, line.count);
        assertEquals("OK", line.extra);
        assertEquals("HTTP/1.1 200 OK", line.toString());
        // ICY is read as HTTP/1.0, and an empty message keeps its leading space.
        assertEquals("HTTP/1.0 404 ", PayloadHolder.parseStatusLine("ICY 404").toString());
    }

    @Test
    public void parseStatusLine_refusesMalformedLines() {
        // The cases are: no code, an unknown minor version, a two-digit code, a non-digit code, no
        // space before the message, and an unknown protocol.
        for (String bad : new String[] {"HTTP/1.1", "HTTP/1.2 200 OK", "HTTP/1.1 20",
                "HTTP/1.1 2x0 OK", "HTTP/1.1 200OK", "SPDY/3 200 OK"}) {
            assertThrows(bad, ProtocolException.class, () -> PayloadHolder.parseStatusLine(bad));
        }
    }

    @Test
    public void parseGradient_readsGradientAndSelector() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PayloadHolder gradient = PayloadHolder.parseGradient(
                context.getResources(), xml("sweep_gradient"), context.getTheme());
        // A gradient gives a shader in payload and is not stateful.
        assertTrue(gradient.payload instanceof SweepGradient);
        assertFalse(gradient.isStateful());

        PayloadHolder selector = PayloadHolder.parseGradient(
                context.getResources(), xml("pressed_selector"), null);
        // A selector gives no shader. extra holds the ColorStateList and count holds an int color,
        // and the list makes the holder stateful.
        ColorStateList colors = (ColorStateList) selector.extra;
        assertNull(selector.payload);
        assertEquals(0xff0000ff, selector.count);
        assertEquals(0xff00ff00, colors.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        assertTrue(selector.isStateful());
    }

    @Test
    public void parseGradient_refusesRadialWithoutRadius() {
        Context context = RuntimeEnvironment.getApplication();
        // A radial gradient that has no radius is refused with XmlPullParserException during
        // parsing.
        assertThrows(XmlPullParserException.class, () -> PayloadHolder.parseGradient(
                context.getResources(), xml("radial_no_radius"), context.getTheme()));
    }

    @Test
    public void builders_collectPairs() {
        PayloadHolder builder = new PayloadHolder(1, 10);
        builder.appendEntry("a", 1);
        Map<String, Integer> more = new LinkedHashMap<>();
        more.put("b", 2);
        more.put("c", 3);
        builder.appendEntries(more.entrySet());
        // buildOrThrow gives a map equal to one holding all three pairs, whether each pair was
        // added singly or from an entry set.
        assertEquals(Map.of("a", 1, "b", 2, "c", 3), builder.buildOrThrow());

        PayloadHolder hashed = new PayloadHolder(1, 10);
        hashed.appendHashedPair("a", 1);
        hashed.appendHashedEntries(more.entrySet());
        // count tracks the pairs added through the hashed path: one single pair plus two entries.
        assertEquals(3, hashed.count);
        assertNotNull(hashed.buildChecked());
    }

    @Test
    public void builders_refuseDuplicateKey() {
        PayloadHolder builder = new PayloadHolder(10, (byte) 0);
        builder.appendEntry("k", 1);
        builder.appendEntry("k", 2);
        // Checked building throws on the repeated key.
        assertThrows(IllegalArgumentException.class, builder::buildOrThrow);

        // Unchecked, a result is built; the duplicate it notes is then thrown by buildChecked.
        PayloadHolder hashed = new PayloadHolder(10, (byte) 0);
        hashed.appendHashedPair("k", 1);
        hashed.appendHashedPair("k", 2);
        assertNotNull(hashed.build(false));
        assertThrows(IllegalArgumentException.class, hashed::buildChecked);
    }

    @Test
    public void findFloorValue_movesCursorToFloorKey() {
        PayloadHolder holder = new PayloadHolder(12, (byte) 0);
        // This holder's payload is a SparseArray with keys kept in ascending order. count holds
        // the index the last lookup landed on.
        SparseArray<String> values = (SparseArray<String>) holder.payload;
        values.put(10, "ten");
        values.put(20, "twenty");
        values.put(30, "thirty");

        // 25 falls between 20 and 30, so its floor is 20, at index 1.
        assertEquals("twenty", holder.findFloorValue(25));
        assertEquals(1, holder.count);
        assertEquals("thirty", holder.findFloorValue(99));
        assertEquals(2, holder.count);
        // A key below the smallest, such as 5, still gives the first value and index 0, not null.
        assertEquals("ten", holder.findFloorValue(5));
        assertEquals(0, holder.count);
        // An exact key is its own floor.
        assertEquals("twenty", holder.findFloorValue(20));
        assertEquals(1, holder.count);
    }

    @Test
    public void lifecycle_savesAndRestoresByTag() {
        PayloadHolder holder = new PayloadHolder(0, (byte) 0);
        Recorder callback = new Recorder("x");
        holder.addLifecycleCallback("first", callback);
        // A second callback under a tag already in use is refused.
        assertThrows(IllegalArgumentException.class,
                () -> holder.addLifecycleCallback("first", new Recorder("y")));

        Bundle saved = new Bundle();
        // Saving first fills saved with each callback's sub-bundle, which dispatchCreate then
        // hands back under the same tag.
        holder.dispatchSaveState(saved);
        holder.dispatchCreate(saved);
        assertEquals("x", callback.created.getString("value"));
    }

    @Test
    public void lifecycle_catchesUpLateCallback() {
        PayloadHolder holder = new PayloadHolder(0, (byte) 0);
        Bundle saved = new Bundle();
        Bundle lateState = new Bundle();
        lateState.putString("value", "late");
        saved.putBundle("late", lateState);
        // dispatchCreate runs before the callback exists, so the callback can only be caught up
        // later.
        holder.dispatchCreate(saved);

        Recorder late = new Recorder("unused");
        holder.addLifecycleCallback("late", late);
        // Catch-up is posted to the main looper rather than run inside addLifecycleCallback;
        // idling the looper runs it.
        assertNull(late.created);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("late", late.created.getString("value"));
    }

    @Test
    public void readPreference_usesCacheOrDefault() {
        // With ab.a and ab.b both null, the default passed to ofBoolean comes back.
        assertEquals(true, PayloadHolder.ofBoolean("flag", true).readPreference());

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
        // commit writes synchronously, so the values are present before the reads below.
        prefs.edit().putString("flag", "TRUE").putInt("n", 5).commit();
        da cache = new da();
        cache.a = prefs;
        ab.a.set(cache);
        // Stored as a string and an int, the values are converted.
        assertEquals(true, PayloadHolder.ofBoolean("flag", false).readPreference());
        // ofLong takes the default first and the key second, the reverse of ofBoolean.
        assertEquals(5L, PayloadHolder.ofLong(9L, "n").readPreference());

        ab.a.set(null);
        ab.b.set(new Object());
        // With ab.a cleared and ab.b set to a plain Object, readPreference fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> PayloadHolder.ofLong(9L, "n").readPreference());
    }

    /**
     * Resolves an XML resource id by name at run time; an unknown name gives 0.
     */
    private static int xml(String name) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, "xml", context.getPackageName());
    }

    /**
     * Saves its fixed value under "value" and keeps whatever onCreate received, so a test can
     * compare the two.
     */
    private static final class Recorder implements TaggedCallback {
        private final String value;
        Bundle created;

        Recorder(String value) {
            this.value = value;
        }

        @Override
        public void onCreate(Bundle savedState) {
            created = savedState;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putString("value", value);
        }
    }
}
