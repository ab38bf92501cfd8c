package app.collection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;

import app.repository.WallpaperRepository;
import app.prefs.SettingsStore;

import javax.inject.Provider;

/**
 * Builds a CollectionViewModel from fresh provider lookups on every create. The SavedStateHandle
 * is not used.
 */
public final class CollectionViewModelFactory implements ViewModelAssistedFactory {
public final Provider<SettingsStore> repositoryDependency;
public final Provider<? extends WallpaperRepository> viewModelDependency;

/**
 * Argument order is WallpaperRepository first. repositoryDependency holds the SettingsStore and
 * viewModelDependency holds the WallpaperRepository.
 */
public CollectionViewModelFactory(Provider<? extends WallpaperRepository> provider, Provider<SettingsStore> provider2) {
        this.viewModelDependency = provider;
        this.repositoryDependency = provider2;
    }

@Override
public ViewModel create(SavedStateHandle handle) {
        WallpaperRepository wallpaperRepository = this.viewModelDependency.get();
        SettingsStore settingsStore = this.repositoryDependency.get();
        return new CollectionViewModel(wallpaperRepository, settingsStore);
        }
        }
