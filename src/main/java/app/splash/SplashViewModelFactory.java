/*
 * Builds SplashViewModel for Hilt's assisted view model factory, taking a repository and a
 * settings store from their providers on each create call.
 */
package app.splash;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.WallpaperRepository;
import app.prefs.SettingsStore;

import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel;

import javax.inject.Provider;

public final class SplashViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<? extends WallpaperRepository> repositoryProvider;
    public final Provider<SettingsStore> configStoreProvider;

    public SplashViewModelFactory(Provider<? extends WallpaperRepository> repositoryProvider, Provider<SettingsStore> configStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override // androidx.hilt.lifecycle.ViewModelAssistedFactory
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is not passed on. Whether the instances are new or shared depends
        // on the providers' scope.
        return new SplashViewModel(this.repositoryProvider.get(), this.configStoreProvider.get());
    }
}
