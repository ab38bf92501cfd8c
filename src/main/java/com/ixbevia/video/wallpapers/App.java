/*
 * Holds the process-wide application instance behind static getters, starts the Facebook SDK and
 * schedules the background workers on every process start. WorkManager asks this class for its
 * configuration, which hands over the injected worker factory so workers can receive their
 * dependencies.
 */
package com.ixbevia.video.wallpapers;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.databinding.InjectingApplication;
import app.prefs.SettingsStore;

import com.facebook.FacebookSdk;

import com.ixbevia.video.wallpapers.services.worker.ClearDataWorker;
import com.ixbevia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;
import com.ixbevia.video.wallpapers.services.worker.LoggerWorker;
import com.ixbevia.video.wallpapers.services.worker.NotificationOnlineWorker;

import java.util.concurrent.TimeUnit;

/** The application: its component injects it, and WorkManager builds workers with its factory. */
public class App extends InjectingApplication implements Configuration.Provider {
    /**
     * Null until onCreate runs; getInstance, getContext and context all return it.
     */
    public static App instance;

    /**
     * Read by getWorkManagerConfiguration, so it should be injected before WorkManager is first
     * set up.
     */
    public HiltWorkerFactory workerFactory;
    public SettingsStore settingsStore;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context context() {
        return instance;
    }

    public SettingsStore getUserSettings() {
        return settingsStore;
    }

    @Override
    public void onCreate() {
        instance = this;
        // instance is set first, so getContext already works for anything that super.onCreate
        // triggers.
        super.onCreate();
        // facebook-core's init provider lives in its own manifest, which is not merged here.
        FacebookSdk.sdkInitialize(this);
        // Runs on every process start; the KEEP policies make repeated calls leave already
        // scheduled work untouched.
        enqueueWorkers();
    }

    /**
     * The workers that nothing else starts, kept when already scheduled: the weekly cache
     * cleaning, the sending of pending metrics, the daily check for new wallpapers and the first
     * reminder that the wallpaper has not changed (it schedules its later runs itself).
     */
    private void enqueueWorkers() {
        WorkManager workManager = WorkManager.getInstance(this);
        Constraints online = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // Periodic runs at least seven days apart, with no network needed.
        workManager.enqueueUniquePeriodicWork("ClearDataWorker", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ClearDataWorker.class, 7, TimeUnit.DAYS).build());
        // Fifteen minutes is the shortest period WorkManager allows; runs wait for a connection.
        workManager.enqueueUniquePeriodicWork("LoggerWorker", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(LoggerWorker.class, 15, TimeUnit.MINUTES).setConstraints(online).build());
        workManager.enqueueUniquePeriodicWork(NotificationOnlineWorker.TAG, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(NotificationOnlineWorker.class, 1, TimeUnit.DAYS).setConstraints(online).build());
        // With ExistingWorkPolicy.KEEP, this request is dropped while pending or running work with
        // this tag exists. Once that work has finished, the next start enqueues a fresh one.
        workManager.enqueueUniqueWork(LastTimeChangedWallpaperWorker.TAG, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(LastTimeChangedWallpaperWorker.class).setInitialDelay(1, TimeUnit.DAYS)
                        .setConstraints(online).build());
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Builds a new configuration on each call, with whatever workerFactory holds at that
        // moment.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
