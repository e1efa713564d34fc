// Stand-in for Firebase Remote Config (a server): the "server" is the properties file named by the system property remoteconfig.file.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static final String PREFS_NAME = "remote_config_standin";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            activated.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    // One instance per application; a new application (as in each Robolectric test) gets a fresh one.
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    /**
     * The settings are ignored and the task succeeds at once here, unlike Firebase, which applies
     * the fetch interval and timeout.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    // Reads <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>.
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Task<Void> task = new Task<>();
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String key = null;
            String value = "";
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) {
                        read.put(key, value);
                    }
                    key = null;
                    value = "";
                }
            }
        } catch (Exception e) {
            task.setException(e);
            return task;
        }
        defaults.putAll(read);
        task.setResult(null);
        return task;
    }

    // Completes later on the main thread; fetched values are read only after activate().
    public Task<Void> fetch(long minimumIntervalSeconds) {
        // minimumIntervalSeconds is ignored here, so every call reads the file again, unlike
        // Firebase, which throttles fetches.
        Task<Void> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String path = System.getProperty("remoteconfig.file");
            if (path == null) {
                task.setException(new IOException("System property remoteconfig.file is not set"));
                return;
            }
            Properties properties = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                task.setException(e);
                return;
            }
            fetched = new HashMap<>();
            for (String name : properties.stringPropertyNames()) {
                fetched.put(name, properties.getProperty(name));
            }
            task.setResult(null);
        });
        return task;
    }

    // Makes the fetched values the ones read, and keeps them for the next launch.
    public Task<Boolean> activate() {
        Task<Boolean> task = new Task<>();
        if (fetched == null) {
            task.setResult(false);
            return task;
        }
        activated.clear();
        activated.putAll(fetched);
        fetched = null;
        SharedPreferences.Editor editor = prefs().edit().clear();
        for (Map.Entry<String, String> entry : activated.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
        task.setResult(true);
        return task;
    }

    public String getString(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return "";
    }

    /**
     * Only "true", in any case, gives true here, unlike Firebase, which also accepts values such
     * as 1, yes and on.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
