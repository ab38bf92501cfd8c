package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixbevia.video.wallpapers.services.worker.DownloadNotificationDataWorker;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

public final class DownloadNotificationDataWorkerFactory implements t.o.b.b {

  public final x.a.a<SettingsStore> storageProvider;
  public final x.a.a<WallpaperRepository> historyProvider;

  public DownloadNotificationDataWorkerFactory(
      x.a.a<SettingsStore> storage, x.a.a<WallpaperRepository> history) {
    this.storageProvider = storage;
    this.historyProvider = history;
  }

  /**
   * Both dependencies are pulled from their providers each time a worker is created, not when the
   * factory is built, so every worker sees current instances.
   */
  @Override
  public ListenableWorker a(Context context, WorkerParameters params) {
    return new DownloadNotificationDataWorker(storageProvider.get(), historyProvider.get(), context, params);
  }

}
