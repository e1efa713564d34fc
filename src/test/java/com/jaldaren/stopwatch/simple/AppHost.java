/*
 * Runs the app inside Robolectric as an interactive session. It launches the main activity, reads
 * one command per line from standard input, acts on the top window and prints the results. A stack
 * of Launched entries stands in for the back stack. settle runs after each command: it starts the
 * activities the app launched, destroys finished ones and passes their results back, and applies
 * requested orientations until nothing changes. Intents aimed outside the app are only recorded,
 * and a pending image pick waits for the pick command.
 */
package com.jaldaren.stopwatch.simple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: starts SimpleStopwatchActivity as the launcher does and drives it with the
 * lines read from standard input (see README). Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Instrumenting the app lets its System.currentTimeMillis() follow the host's clock.
@Config(instrumentedPackages = "com.jaldaren.stopwatch.simple")
public class AppHost {
    /** An activity of the app, with who started it for a result. */
    private static class Launched {
        /**
         * Drives this activity's lifecycle; get() returns the live activity.
         */
        ActivityController<? extends Activity> controller;
        /**
         * The activity that started this one, or null for the first launch; a result goes back to
         * it when this one finishes.
         */
        Activity requester;
        /**
         * The start request as Robolectric recorded it; its requestCode decides whether a result
         * is delivered.
         */
        ShadowActivity.IntentForResult start;
        /**
         * True once this activity has been paused and stopped under a newer top, so that closing
         * it skips a second pause and stop.
         */
        boolean stopped;
    }

    /**
     * The last element is the top activity; an empty list means the app has closed.
     */
    private final List<Launched> stack = new ArrayList<>();
    /**
     * Descriptions of every intent aimed outside the app so far, printed by each screen command.
     */
    private final List<String> outside = new ArrayList<>();
    /**
     * The latest image pick request and the activity that made it; pick answers it once and then
     * clears it.
     */
    private Activity pickRequester;
    private ShadowActivity.IntentForResult pickRequest;

    @Test
    public void run() throws Exception {
        // The device sits locked, as the app expects to show over the lock screen; Robolectric's
        // unlocked keyguard refuses the app's null dismiss callback.
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        // The main activity is launched with ACTION_MAIN and no requester, so it never receives a
        // result.
        launch(SimpleStopwatchActivity.class, new Intent(Intent.ACTION_MAIN), null, null);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped. The first word is the command and
            // the trimmed rest is its argument.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split(" ", 2);
            String arg = parts.length > 1 ? parts[1].trim() : "";
            // A failing command is reported on a "!" line and the session goes on; settle still
            // runs after it.
            try {
                // command returns false only for quit, which ends the loop.
                if (!command(parts[0], arg)) {
                    break;
                }
            } catch (Exception e) {
                System.out.println("! " + parts[0] + ": " + e);
            }
            settle();
            // The session ends once the last activity has finished, even when input is left.
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                break;
            }
        }
        System.out.flush();
    }

    private boolean command(String cmd, String arg) throws Exception {
        switch (cmd) {
            case "tap":
                tap(arg, false);
                return true;
            case "hold":
                tap(arg, true);
                return true;
            case "menu":
                chooseMenu(arg);
                return true;
            case "key":
                key(arg);
                return true;
            case "seek": {
                // The argument is a view name or text, then a space, then the progress. Splitting
                // at the last space lets the text contain spaces, so "seek level 40" sets 40 on
                // the view shown as "level".
                int space = arg.lastIndexOf(' ');
                ((ProgressBar) find(root(), arg.substring(0, space))).setProgress(Integer.parseInt(arg.substring(space + 1)));
                return true;
            }
            case "wait":
                // Advances the main looper's clock by the argument in milliseconds and runs
                // whatever falls due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                return true;
            case "pick":
                pick(arg);
                return true;
            case "screen":
                screen();
                return true;
            case "shot":
                shot(arg);
                return true;
            case "quit":
                return false;
            default:
                // An unknown command prints a warning and the session keeps going.
                System.out.println("! unknown command: " + cmd);
                return true;
        }
    }

    private Activity top() {
        // Valid only while the stack holds an entry; run stops before reaching that point with an
        // empty stack.
        return stack.get(stack.size() - 1).controller.get();
    }

    private Dialog dialog() {
        // The newest dialog still showing wins. Dialogs that were shown and later dismissed stay
        // in this list and are passed over.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The top window's root view: a showing dialog, else the activity. */
    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void launch(Class<? extends Activity> cls, Intent intent, Activity requester, ShadowActivity.IntentForResult start) {
        // A finishing top is left as it is because settle will destroy it; any other top is
        // paused, stopped and marked stopped.
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).controller.pause().stop();
            stack.get(stack.size() - 1).stopped = true;
        }
        Launched l = new Launched();
        l.requester = requester;
        l.start = start;
        stack.add(l);
        l.controller = Robolectric.buildActivity(cls, intent);
        // setup brings the new activity to resumed and visible, and window focus is then given to
        // it as a device would.
        l.controller.setup().windowFocusChanged(true);
    }

    /** Runs what is due, starts what the app started, and closes what it finished. */
    private void settle() throws Exception {
        // At most 20 rounds, so an app that keeps starting or rotating cannot hang the session.
        // Each round idles the looper first, so posted work runs before the stack is checked.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (stack.isEmpty()) {
                return;
            }
            boolean changed = false;
            // Robolectric keeps one list of started activities; each is taken as the top's.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started(top(), next);
                changed = true;
            }
            // Walks from the top down, so removing an entry does not shift the entries still to
            // visit.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Launched l = stack.get(i);
                Activity a = l.controller.get();
                if (a.isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    (l.stopped ? l.controller : l.controller.pause().stop()).destroy();
                    // A negative requestCode marks a plain start, which gets no result.
                    if (l.requester != null && l.start.requestCode >= 0) {
                        shadowOf(l.requester).receiveResult(l.start.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    // The activity below comes back through restart, start and resume only when
                    // the top itself closed; a finishing lower entry leaves the top alone.
                    if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                        stack.get(stack.size() - 1).controller.restart().start().resume();
                        stack.get(stack.size() - 1).stopped = false;
                    }
                    changed = true;
                }
            }
            // Rotation is checked last, once this round has settled on its final top.
            if (!stack.isEmpty() && rotate(stack.get(stack.size() - 1))) {
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Turns the screen as the top activity asked; the activity handles the change itself. */
    private boolean rotate(Launched l) {
        int asked = l.controller.get().getRequestedOrientation();
        int now = l.controller.get().getResources().getConfiguration().orientation;
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // Only explicit landscape or portrait requests turn the screen; other requested values,
        // such as unspecified, change nothing, and neither does a request that already matches.
        if (!land && asked != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || (land ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT) == now) {
            return false;
        }
        // The "+" form changes only the orientation qualifier and keeps the rest;
        // configurationChange then delivers the change to this activity alone.
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        l.controller.configurationChange();
        return true;
    }

    private void started(Activity requester, ShadowActivity.IntentForResult next) throws Exception {
        Intent intent = next.intent;
        // Components in the same package are launched inside the host as real activities; anything
        // else is only recorded.
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(requester.getPackageName())) {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            launch(cls.asSubclass(Activity.class), intent, requester, next);
            return;
        }
        // An intent counts as a pending image pick when it asks for a result with an image type,
        // or when it uses the PICK_IMAGES action, whether or not it asks for a result. Either way
        // it is also recorded.
        if (next.requestCode >= 0 && intent.getType() != null && intent.getType().startsWith("image/")
                || "android.provider.action.PICK_IMAGES".equals(intent.getAction())) {
            pickRequester = requester;
            pickRequest = next;
        }
        outside.add(describe(intent));
    }

    private static String describe(Intent intent) {
        // Example: a send intent with type text/plain and EXTRA_TEXT "hi" gives
        // "action=android.intent.action.SEND type=text/plain TEXT=hi". A chooser that wraps it
        // adds the inner description in brackets.
        StringBuilder sb = new StringBuilder("action=" + intent.getAction());
        if (intent.getData() != null) {
            sb.append(" data=").append(intent.getData());
        }
        if (intent.getType() != null) {
            sb.append(" type=").append(intent.getType());
        }
        for (String extra : new String[]{Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT, Intent.EXTRA_EMAIL}) {
            Object value = intent.getExtras() == null ? null : intent.getExtras().get(extra);
            if (value != null) {
                sb.append(" ").append(extra.substring(extra.lastIndexOf('.') + 1)).append("=").append(value);
            }
        }
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) {
            sb.append(" [").append(describe(inner)).append("]");
        }
        return sb.toString();
    }

    private void pick(String file) {
        if (pickRequest == null) {
            System.out.println("! no image pick is pending");
            return;
        }
        // The path becomes an absolute file: URI, which is returned with RESULT_OK to the activity
        // that asked.
        Intent data = new Intent().setData(Uri.fromFile(new File(file).getAbsoluteFile()));
        shadowOf(pickRequester).receiveResult(pickRequest.intent, Activity.RESULT_OK, data);
        // Cleared, so a second pick reports that no pick is pending.
        pickRequest = null;
    }

    private static String name(View v) {
        try {
            // A view with no id, or whose id has no entry name, gives an empty name.
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    private View find(View v, String x) {
        // Searches depth first, checking a parent before its children. A view that is not shown
        // never matches. List rows are not searched here, because tap matches them separately.
        if (v.isShown() && (x.equals(name(v)) || v instanceof TextView && x.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), x);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void lists(View v, List<AdapterView<?>> out) {
        // Collects the shown lists that have an adapter; lists nested inside a collected list are
        // not visited.
        if (v instanceof AdapterView && v.isShown() && ((AdapterView<?>) v).getAdapter() != null) {
            out.add((AdapterView<?>) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                lists(g.getChildAt(i), out);
            }
        }
    }

    /** The texts of one list row, as they would show. */
    private static String rowText(AdapterView<?> list, int position) {
        List<String> texts = new ArrayList<>();
        // The row is inflated fresh from the adapter rather than read from the screen, so rows
        // scrolled out of view are included.
        texts(list.getAdapter().getView(position, null, list), texts, false);
        return String.join(" ", texts);
    }

    private static void texts(View v, List<String> out, boolean named) {
        // Hidden or gone views are skipped along with all their children. When named is true, each
        // text is prefixed with its view's id name.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String n = name(v);
            out.add((named && !n.isEmpty() ? n + ": " : "") + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out, named);
            }
        }
    }

    private void tap(String x, boolean hold) {
        // Views are tried before list rows, so when a button and a row share a text, the button is
        // tapped.
        View v = find(root(), x);
        if (v != null) {
            if (hold) {
                v.performLongClick();
            } else {
                v.performClick();
            }
            return;
        }
        List<AdapterView<?>> found = new ArrayList<>();
        lists(root(), found);
        for (AdapterView<?> list : found) {
            Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                String row = rowText(list, i);
                // A row matches on its full text, on a text that ends it after a space, or on the
                // string form of its adapter item.
                if (row.equals(x) || row.endsWith(" " + x) || String.valueOf(adapter.getItem(i)).equals(x)) {
                    // getChildAt takes an on-screen index, so a row that is not laid out passes
                    // null as the view.
                    list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, adapter.getItemId(i));
                    return;
                }
            }
        }
        System.out.println("! nothing shows " + x);
    }

    private Menu createMenu() {
        Menu menu = new RoboMenu(top());
        // A fresh menu gets onCreateOptionsMenu on each use. onPrepareOptionsMenu is never called,
        // so changes made only there do not show.
        top().onCreateOptionsMenu(menu);
        return menu;
    }

    private void chooseMenu(String title) {
        Menu menu = createMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Titles are matched exactly, and the first match wins.
            if (title.equals(String.valueOf(item.getTitle()))) {
                top().onOptionsItemSelected(item);
                return;
            }
        }
        System.out.println("! no menu item " + title);
    }

    private void key(String which) {
        int code;
        switch (which) {
            case "back": code = KeyEvent.KEYCODE_BACK; break;
            case "volup": code = KeyEvent.KEYCODE_VOLUME_UP; break;
            case "voldown": code = KeyEvent.KEYCODE_VOLUME_DOWN; break;
            // "menu" sends no key event; it prints the titles the menu would hold.
            case "menu": {
                Menu menu = createMenu();
                for (int i = 0; i < menu.size(); i++) {
                    System.out.println("menu item: " + menu.getItem(i).getTitle());
                }
                return;
            }
            default:
                System.out.println("! unknown key " + which);
                return;
        }
        Dialog d = dialog();
        // A down event then an up event make one press; a showing dialog receives them instead of
        // the activity.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, code);
            if (d != null) {
                d.dispatchKeyEvent(event);
            } else {
                top().dispatchKeyEvent(event);
            }
        }
    }

    private void screen() {
        Dialog d = dialog();
        System.out.println("== " + top().getClass().getSimpleName() + (d != null ? " + dialog" : ""));
        // With a dialog showing, the activity underneath is printed first, then the dialog's lines
        // prefixed "dialog".
        for (View r : d != null ? new View[]{top().getWindow().getDecorView(), root()} : new View[]{root()}) {
            List<String> out = new ArrayList<>();
            texts(r, out, true);
            for (String s : out) {
                System.out.println((r == root() && d != null ? "dialog " : "") + s);
            }
            List<AdapterView<?>> found = new ArrayList<>();
            lists(r, found);
            for (AdapterView<?> list : found) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    System.out.println((r == root() && d != null ? "dialog " : "") + "row: " + rowText(list, i));
                }
            }
        }
        // This is the latest toast text Robolectric recorded, so it is printed again on later
        // screens until another toast replaces it.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ClipData clip = ((ClipboardManager) top().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            System.out.println("clipboard: " + clip.getItemAt(0).getText());
        }
        NotificationManager nm = (NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        // Every outside intent so far is printed, not only the new ones.
        for (String s : outside) {
            System.out.println("intent: " + s);
        }
    }

    private void shot(String file) throws Exception {
        View v = root();
        // A root that has not been laid out draws at 320 by 470, while the printed size is the
        // view's own, which then reads 0x0.
        int w = v.getWidth() > 0 ? v.getWidth() : 320;
        int h = v.getHeight() > 0 ? v.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file + " " + v.getWidth() + "x" + v.getHeight());
    }
}
