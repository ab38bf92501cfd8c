package com.ixbevia.video.wallpapers;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.databinding.InjectingApplication;
import app.prefs.SettingsStore;

/** The application: its component injects it, and WorkManager builds workers with its factory. */
public class App extends InjectingApplication implements Configuration.Provider {
    public static App instance;

    public HiltWorkerFactory workerFactory;
    public SettingsStore settingsStore;

    public static App getInstance() {
        return instance;
    }

    public static App b() {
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
        super.onCreate();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
