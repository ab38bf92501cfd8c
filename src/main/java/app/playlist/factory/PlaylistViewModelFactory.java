/*
 * Hilt assisted factory that builds a PlaylistViewModel from an AppDatabase and a SettingsStore
 * fetched from their providers. The SavedStateHandle passed to create is not used.
 */
package app.playlist.factory;

import app.prefs.SettingsStore;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.playlist.PlaylistViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class PlaylistViewModelFactory implements ViewModelAssistedFactory<PlaylistViewModel> {

    public final Provider<AppDatabase> databaseProvider;
    public final Provider<SettingsStore> localStorageProvider;

    public PlaylistViewModelFactory(Provider<AppDatabase> databaseProvider, Provider<SettingsStore> localStorageProvider) {
        this.databaseProvider = databaseProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public PlaylistViewModel create(SavedStateHandle extras) {
        // Both providers are queried on every create call, so each view model gets whatever
        // instances the providers return at that time.
        AppDatabase database = this.databaseProvider.get();
        return new PlaylistViewModel(database, this.localStorageProvider.get());
    }
}
