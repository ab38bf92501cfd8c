package app.ads.nativead;

import app.data.repository.WallpaperRepository;
import app.prefs.SettingsStore;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.main.fragment.MainFragmentViewModel;

import t.r.a0_2;
import t.r.d0;

/**
 * Creates a new MainFragmentViewModel on every call. Arguments must stay in constructor order:
 * repository, settings store, then database.
 */
public final class MainFragmentViewModelFactory implements t.o.a.b {
    public final x.a.a<WallpaperRepository> preferencesProvider;
    public final x.a.a<SettingsStore> localStorageProvider;
    public final x.a.a<AppDatabase> databaseProvider;

    public MainFragmentViewModelFactory(x.a.a<WallpaperRepository> preferencesProvider, x.a.a<SettingsStore> localStorageProvider, x.a.a<AppDatabase> databaseProvider) {
        this.preferencesProvider = preferencesProvider;
        this.localStorageProvider = localStorageProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Each call reads every provider afresh. The owner argument is not used.
     */
    @Override
    public d0 a(a0_2 owner) {
        return new MainFragmentViewModel(
                preferencesProvider.get(),
                localStorageProvider.get(),
                databaseProvider.get()
        );
    }
}
