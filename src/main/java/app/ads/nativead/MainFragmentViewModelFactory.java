/*
 * Creates a MainFragmentViewModel for Hilt's assisted ViewModel factory setup. Each create call
 * takes a repository, a settings store and a database from the three injected providers and passes
 * them to the constructor. The SavedStateHandle argument is not passed on.
 */
package app.ads.nativead;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.WallpaperRepository;
import app.prefs.SettingsStore;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.main.fragment.MainFragmentViewModel;

import javax.inject.Provider;

public final class MainFragmentViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<? extends WallpaperRepository> repositoryProvider;
    public final Provider<SettingsStore> localStorageProvider;
    public final Provider<AppDatabase> databaseProvider;

    public MainFragmentViewModelFactory(Provider<? extends WallpaperRepository> repositoryProvider, Provider<SettingsStore> localStorageProvider, Provider<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.localStorageProvider = localStorageProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle owner) {
        return new MainFragmentViewModel(
                repositoryProvider.get(),
                localStorageProvider.get(),
                databaseProvider.get()
        );
    }
}
