// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): its values come from the stub server's /remoteconfig.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.model.ApiConstants;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Map<String, String> fetched;
    private volatile long fetchedAt;
    private volatile Map<String, String> active = new HashMap<>();
    private volatile long minimumFetchIntervalInSeconds = 12 * 3600;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only the minimum fetch interval is kept; the settings' fetch timeout is ignored here,
        // unlike Firebase, which applies it to each fetch.
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    /**
     * Makes the fetched values the active ones (fetching first when no fetch is recent); true when
     * they differ from the values that were active.
     */
    public Task<Boolean> activate() {
        // This activate fetches first when no fetch is recent, unlike Firebase, whose activate
        // makes no network call and only applies values that an earlier fetch brought.
        return Tasks.call(executor, () -> {
            fetchNow();
            boolean changed = !fetched.equals(active);
            active = fetched;
            return changed;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /** The active value of the key; "" where it has none. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    private void fetchNow() throws Exception {
        if (fetched != null && System.currentTimeMillis() - fetchedAt < minimumFetchIntervalInSeconds * 1000) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConstants.getHost() + "remoteconfig").openConnection();
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            fetched = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            fetchedAt = System.currentTimeMillis();
        } finally {
            connection.disconnect();
        }
    }
}
