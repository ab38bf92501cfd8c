package app.playlist.factory;

import app.prefs.SettingsStore;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.playlist.PlaylistViewModel;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

/**
 * Providers are read only when a view model is created, not when the factory is built.
 */
public final class PlaylistViewModelFactory implements b {

    public final x.a.a<AppDatabase> databaseProvider;
    public final x.a.a<SettingsStore> localStorageProvider;

    public PlaylistViewModelFactory(x.a.a<AppDatabase> databaseProvider, x.a.a<SettingsStore> localStorageProvider) {
        this.databaseProvider = databaseProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public d0 a(a0_2 extras) {
        // Both providers are queried on every call, so each view model gets whatever instances
        // they return at that moment.
        AppDatabase database = this.databaseProvider.get();
        return new PlaylistViewModel(database, this.localStorageProvider.get());
    }
}
