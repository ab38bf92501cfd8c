/*
 * Assisted factory that builds a CollectionViewModel from a WallpaperRepository and a
 * SettingsStore, pulling each from its Provider.
 */
package app.collection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;

import app.repository.WallpaperRepository;
import app.prefs.SettingsStore;

import javax.inject.Provider;

public final class CollectionViewModelFactory implements ViewModelAssistedFactory {
public final Provider<SettingsStore> settingsProvider;
public final Provider<? extends WallpaperRepository> repositoryProvider;

/**
 * Argument order is WallpaperRepository first. settingsProvider holds the SettingsStore and
 * repositoryProvider holds the WallpaperRepository.
 */
public CollectionViewModelFactory(Provider<? extends WallpaperRepository> repositoryProvider, Provider<SettingsStore> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

@Override
public ViewModel create(SavedStateHandle handle) {
        // Both providers are queried on every create call, so each view model gets whatever the
        // providers return at that moment.
        WallpaperRepository wallpaperRepository = this.repositoryProvider.get();
        SettingsStore settingsStore = this.settingsProvider.get();
        // The SavedStateHandle is not passed on; the view model receives only the repository and
        // the settings store.
        return new CollectionViewModel(wallpaperRepository, settingsStore);
        }
        }
