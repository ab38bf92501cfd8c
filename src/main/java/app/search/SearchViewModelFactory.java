/*
 * Builds a SearchViewModel from three injected Providers, calling get() on each one every time
 * create runs. The SavedStateHandle passed to create is not used.
 */
package app.search;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class SearchViewModelFactory implements ViewModelAssistedFactory<SearchViewModel> {
  /**
   * The providers are resolved at create time, not in the constructor, so the dependencies only
   * need to exist when a view model is made.
   */
  public final Provider<? extends WallpaperRepository> repository;

  public final Provider<SettingsStore> localSource;

  public final Provider<AppDatabase> database;

  @Override
  public SearchViewModel create(SavedStateHandle state) {
    return new SearchViewModel(this.repository.get(),
        this.localSource.get(), this.database.get());
  }

  public SearchViewModelFactory(Provider<? extends WallpaperRepository> repository,
      Provider<SettingsStore> localSource, Provider<AppDatabase> database) {
    this.repository = repository;
    this.localSource = localSource;
    this.database = database;
  }
}
