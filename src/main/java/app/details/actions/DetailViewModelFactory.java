package app.details.actions;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Builds a DetailViewModel from the three providers. Each provider is read when the model is
 * created, and the handle argument is not used.
 */
public final class DetailViewModelFactory implements t.o.a.b {
  public final x.a.a<WallpaperRepository> repositoryProvider;
  public final x.a.a<AppDatabase> databaseProvider;
  public final x.a.a<SettingsStore> localStorageProvider;

  public DetailViewModelFactory(x.a.a<WallpaperRepository> provider, x.a.a<AppDatabase> provider2, x.a.a<SettingsStore> provider3) {
    this.repositoryProvider = provider;
    this.databaseProvider = provider2;
    this.localStorageProvider = provider3;
  }

  @Override
  public t.r.d0 a(t.r.a0_2 handle) {
      return new DetailViewModel(this.repositoryProvider.get(), this.databaseProvider.get(), this.localStorageProvider.get());
  }
}
