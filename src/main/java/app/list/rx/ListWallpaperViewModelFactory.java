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
 * Field names do not match their types. preferencesProvider supplies WallpaperRepository and
 * repositoryProvider supplies SettingsStore.
 */
public final class ListWallpaperViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<? extends WallpaperRepository> preferencesProvider;
    public final Provider<SettingsStore> repositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Argument order must follow ListWallpaperViewModel's constructor: repository, settings,
        // database.
        return new ListWallpaperViewModel(this.preferencesProvider.get(), this.repositoryProvider.get(), this.databaseProvider.get());
    }

    public ListWallpaperViewModelFactory(Provider<? extends WallpaperRepository> provider, Provider<SettingsStore> provider2, Provider<AppDatabase> provider3) {
        this.preferencesProvider = provider;
        this.repositoryProvider = provider2;
        this.databaseProvider = provider3;
    }
}
