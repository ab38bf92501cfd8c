/*
 * Builds LastTimeChangedWallpaperWorker for WorkManager through Hilt's assisted factory. create
 * only forwards to newWorker, and newWorker joins the three injected dependencies to the context
 * and parameters that WorkManager hands in.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import javax.inject.Provider;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

public final class LastTimeChangedWallpaperWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

  public final Provider<SettingsStore> storageProvider;
  /**
   * The wildcard lets any WallpaperRepository subtype be supplied.
   */
  public final Provider<? extends WallpaperRepository> repositoryProvider;
  /**
   * Needed alongside storage and repository; a worker cannot be built without all three.
   */
  public final Provider<AppDatabase> databaseProvider;

  public LastTimeChangedWallpaperWorkerFactory(
      Provider<SettingsStore> storage, Provider<? extends WallpaperRepository> repository,
      Provider<AppDatabase> database) {
    this.storageProvider = storage;
    this.repositoryProvider = repository;
    this.databaseProvider = database;
  }

  /**
   * All three dependencies are fetched from their providers at each worker creation, not when the
   * factory is built. They are passed in the constructor's order: storage, repository, database.
   */
  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    return newWorker(context, params);
  }

  /**
   * Public, so it can be called directly; it gives the same result as create.
   */
  public ListenableWorker newWorker(Context context, WorkerParameters params) {
    return new LastTimeChangedWallpaperWorker(storageProvider.get(), repositoryProvider.get(),
        databaseProvider.get(),
        context, params);
  }

}
