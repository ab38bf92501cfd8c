/*
 * Builds a DetailViewModel for Hilt's assisted view-model creation from a wallpaper repository,
 * the app database and the settings store, each taken from its own provider.
 */
package app.details.actions;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class DetailViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
  public final javax.inject.Provider<? extends WallpaperRepository> repositoryProvider;
  public final javax.inject.Provider<AppDatabase> databaseProvider;
  public final javax.inject.Provider<SettingsStore> localStorageProvider;

  public DetailViewModelFactory(javax.inject.Provider<? extends WallpaperRepository> repositoryProvider, javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<SettingsStore> localStorageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle handle) {
      // Each call asks all three providers again; whether that gives new or shared instances
      // depends on how the providers are scoped.
      return new DetailViewModel(this.repositoryProvider.get(), this.databaseProvider.get(), this.localStorageProvider.get());
  }
}
