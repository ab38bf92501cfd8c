/*
 * Builds PeriodicWallpaperChangeWorker for WorkManager through Hilt's assisted factory, joining
 * the injected settings store and database to WorkManager's context and parameters.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import javax.inject.Provider;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker;

import app.prefs.SettingsStore;

public final class PeriodicWallpaperChangeWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

  public final Provider<SettingsStore> storageProvider;
  public final Provider<AppDatabase> databaseProvider;

  public PeriodicWallpaperChangeWorkerFactory(
      Provider<SettingsStore> storage,
      Provider<AppDatabase> database) {
    this.storageProvider = storage;
    this.databaseProvider = database;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    // Only delegates to newWorker, so both paths give the same worker.
    return newWorker(context, params);
  }

  public ListenableWorker newWorker(Context context, WorkerParameters params) {
    // Both dependencies are fetched fresh for each worker, in the order storage, database.
    return new PeriodicWallpaperChangeWorker(storageProvider.get(), databaseProvider.get(), context,
        params);
  }

}
