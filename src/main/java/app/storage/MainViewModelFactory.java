package app.storage;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import app.prefs.SettingsStore;

import live.wallpaper.core.module.data.api.WallpaperRepository;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

import x.a.a;

/**
 * Providers are kept instead of instances, so dependencies are fetched only when a view model is
 * created.
 */
public final class MainViewModelFactory implements b {
    public final a<WallpaperRepository> repositoryProvider;
    public final a<SettingsStore> storageProvider;
    public final a<AppDatabase> databaseProvider;

    /**
     * Every call builds a new MainViewModel from fresh provider values. The handle argument is
     * unused.
     */
    @Override
    public d0 a(a0_2 handle) {
        return new MainViewModel(this.repositoryProvider.get(), this.storageProvider.get(), this.databaseProvider.get());
    }

    public MainViewModelFactory(a<WallpaperRepository> repositoryProvider, a<SettingsStore> storageProvider, a<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.databaseProvider = databaseProvider;
    }
}
