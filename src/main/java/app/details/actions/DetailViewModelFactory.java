package app.details.actions;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Builds a DetailViewModel from the three providers. Each provider is read when the model is
 * created, and the handle argument is not used.
 */
public final class DetailViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
  public final javax.inject.Provider<? extends WallpaperRepository> repositoryProvider;
  public final javax.inject.Provider<AppDatabase> databaseProvider;
  public final javax.inject.Provider<SettingsStore> localStorageProvider;

  public DetailViewModelFactory(javax.inject.Provider<? extends WallpaperRepository> provider, javax.inject.Provider<AppDatabase> provider2, javax.inject.Provider<SettingsStore> provider3) {
    this.repositoryProvider = provider;
    this.databaseProvider = provider2;
    this.localStorageProvider = provider3;
  }

  @Override
  public androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle handle) {
      return new DetailViewModel(this.repositoryProvider.get(), this.databaseProvider.get(), this.localStorageProvider.get());
  }
}
