/*
 * Builds a RequestViewModel for the view-model machinery, taking a repository and a settings store
 * from their providers on every create call.
 */
package app.ui.request;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

import com.ixbevia.video.wallpapers.ui.request.RequestViewModel;

import javax.inject.Provider;

/** Makes a RequestViewModel per call from the API and the settings store. */
public final class RequestViewModelFactory implements ViewModelAssistedFactory<RequestViewModel> {
    public final Provider<? extends WallpaperRepository> apiProvider;
    public final Provider<SettingsStore> storageProvider;

    public RequestViewModelFactory(Provider<? extends WallpaperRepository> apiProvider, Provider<SettingsStore> storageProvider) {
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public RequestViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on. Each call asks the providers afresh, so whether
        // instances are shared depends on how they are bound.
        return new RequestViewModel(apiProvider.get(), storageProvider.get());
    }
}
