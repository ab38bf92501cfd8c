/*
 * Assisted factory that builds an AppSuggestionViewModel from a repository provider and a
 * settings-store provider. It takes fresh values from both on each create call.
 */
package suggestion;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class AppSuggestionViewModelFactory implements ViewModelAssistedFactory<AppSuggestionViewModel> {
    public final Provider<WallpaperRepository> viewModelProvider;
    public final Provider<SettingsStore> apiProvider;

    // provider gives the API under any of its interfaces (the component hands a Provider<WallpaperService>).
    public AppSuggestionViewModelFactory(Provider provider, Provider<SettingsStore> provider2) {
        this.viewModelProvider = provider;
        this.apiProvider = provider2;
    }

    @Override
    public AppSuggestionViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on; each call builds a new view model from whatever
        // the providers return.
        return new AppSuggestionViewModel(this.viewModelProvider.get(), this.apiProvider.get());
    }

}
