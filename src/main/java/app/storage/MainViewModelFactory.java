/*
 * Creates MainViewModel instances for the assisted view-model mechanism from three injected
 * providers.
 */
package app.storage;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import app.prefs.SettingsStore;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.WallpaperRepository;

import javax.inject.Provider;

public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<? extends WallpaperRepository> repositoryProvider;
    public final Provider<SettingsStore> storageProvider;
    public final Provider<AppDatabase> databaseProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each call pulls a fresh value from every provider, in repository, settings, database
        // order; the SavedStateHandle is not passed on.
        return new MainViewModel(this.repositoryProvider.get(), this.storageProvider.get(), this.databaseProvider.get());
    }

    /**
     * The providers are stored, not resolved, so dependencies are fetched only when create runs.
     */
    public MainViewModelFactory(Provider<? extends WallpaperRepository> repositoryProvider, Provider<SettingsStore> storageProvider, Provider<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.databaseProvider = databaseProvider;
    }
}
