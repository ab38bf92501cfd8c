package app.search;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import app.prefs.SettingsStore;
import app.data.repository.WallpaperRepository;

/**
 * Builds a SearchViewModel on every call from three providers. The state argument is not used.
 */
public final class SearchViewModelFactory implements t.o.a.b {
  public final x.a.a<WallpaperRepository> repository;

  public final x.a.a<SettingsStore> localSource;

  public final x.a.a<AppDatabase> database;

  @Override
  public t.r.d0 a(t.r.a0_2 state) {
    // get() is called at creation time, not at factory construction, so each view model receives
    // what the providers return at that moment.
    return new SearchViewModel(this.repository.get(),
        this.localSource.get(), this.database.get());
  }

  public SearchViewModelFactory(x.a.a<WallpaperRepository> repository,
      x.a.a<SettingsStore> localSource, x.a.a<AppDatabase> database) {
    this.repository = repository;
    this.localSource = localSource;
    this.database = database;
  }
}
