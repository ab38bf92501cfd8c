package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker;

import app.prefs.SettingsStore;

public final class PeriodicWallpaperChangeWorkerFactory implements t.o.b.b {

  public final x.a.a<SettingsStore> storageProvider;
  public final x.a.a<AppDatabase> databaseProvider;

  public PeriodicWallpaperChangeWorkerFactory(
      x.a.a<SettingsStore> storage,
      x.a.a<AppDatabase> database) {
    this.storageProvider = storage;
    this.databaseProvider = database;
  }

  /**
   * Storage and database are pulled from their providers each time a worker is created, not at
   * construction, and are passed in that order.
   */
  @Override
  public ListenableWorker a(Context context, WorkerParameters params) {
    return new PeriodicWallpaperChangeWorker(storageProvider.get(), databaseProvider.get(), context,
        params);
  }

}
