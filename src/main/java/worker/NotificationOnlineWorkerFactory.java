package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixbevia.video.wallpapers.services.worker.NotificationOnlineWorker;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

public final class NotificationOnlineWorkerFactory implements t.o.b.b {

  public final x.a.a<SettingsStore> storageProvider;
  public final x.a.a<WallpaperRepository> historyProvider;

  public NotificationOnlineWorkerFactory(
      x.a.a<SettingsStore> storage, x.a.a<WallpaperRepository> history) {
    this.storageProvider = storage;
    this.historyProvider = history;
  }

  /**
   * Storage and history are pulled from their providers each time a worker is created, not when
   * the factory is built.
   */
  @Override
  public ListenableWorker a(Context context, WorkerParameters params) {
    return new NotificationOnlineWorker(storageProvider.get(), historyProvider.get(), context,
        params);
  }

}
