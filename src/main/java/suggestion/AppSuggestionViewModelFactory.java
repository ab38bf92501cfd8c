package suggestion;

import app.prefs.SettingsStore;
import app.data.repository.WallpaperRepository;

import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import t.r.a0_2;
import t.r.d0;

import x.a.Provider;

/**
 * Makes a new AppSuggestionViewModel per call. viewModelProvider supplies the repository and
 * apiProvider the settings store, in that order. The handle is unused.
 */
public final class AppSuggestionViewModelFactory implements t.o.a.b {
    public final Provider<WallpaperRepository> viewModelProvider;
    public final Provider<SettingsStore> apiProvider;

    public AppSuggestionViewModelFactory(Provider<WallpaperRepository> provider, Provider<SettingsStore> provider2) {
        this.viewModelProvider = provider;
        this.apiProvider = provider2;
    }

    @Override
    public d0 a(a0_2 handle) {
        return new AppSuggestionViewModel(this.viewModelProvider.get(), this.apiProvider.get());
    }

}
