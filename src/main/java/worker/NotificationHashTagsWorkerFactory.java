package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.services.worker.NotificationHashTagsWorker;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

public final class NotificationHashTagsWorkerFactory implements t.o.b.b {

  public final x.a.a<SettingsStore> storageProvider;
  public final x.a.a<WallpaperRepository> historyProvider;
  public final x.a.a<AppDatabase> databaseProvider;

  public NotificationHashTagsWorkerFactory(
      x.a.a<SettingsStore> storage, x.a.a<WallpaperRepository> history,
      x.a.a<AppDatabase> database) {
    this.storageProvider = storage;
    this.historyProvider = history;
    this.databaseProvider = database;
  }

  /**
   * All three dependencies are fetched from their providers at each worker creation, not when the
   * factory is built. They are passed in the constructor's order: storage, history, database.
   */
  @Override
  public ListenableWorker a(Context context, WorkerParameters params) {
    return new NotificationHashTagsWorker(storageProvider.get(), historyProvider.get(),
        databaseProvider.get(), context,
        params);
  }

}
