/*
 * Creates ListWallpaperViewModel for Hilt's assisted view-model factory. Each create call takes a
 * repository, settings store and database from the providers and passes them to the constructor in
 * that order; the SavedStateHandle is ignored.
 */
package app.list.rx;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import javax.inject.Provider;

/**
 * repositoryProvider supplies WallpaperRepository and
 * settingsProvider supplies SettingsStore.
 */
public final class ListWallpaperViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<? extends WallpaperRepository> repositoryProvider;
    public final Provider<SettingsStore> settingsProvider;

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The providers are asked on each call rather than at construction, so every new view
        // model gets whatever they supply at that moment.
        return new ListWallpaperViewModel(this.repositoryProvider.get(), this.settingsProvider.get(), this.databaseProvider.get());
    }

    public ListWallpaperViewModelFactory(Provider<? extends WallpaperRepository> repositoryProvider, Provider<SettingsStore> settingsProvider, Provider<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.databaseProvider = databaseProvider;
    }
}
