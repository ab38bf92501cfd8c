/*
 * Builds DownloadNotificationDataWorker for WorkManager through Hilt's assisted factory, supplying
 * the settings store and wallpaper repository along with WorkManager's own context and parameters.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import javax.inject.Provider;

import com.ixbevia.video.wallpapers.services.worker.DownloadNotificationDataWorker;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

public final class DownloadNotificationDataWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

  public final Provider<SettingsStore> storageProvider;
  /**
   * The wildcard accepts a provider of any WallpaperRepository subtype.
   */
  public final Provider<? extends WallpaperRepository> repositoryProvider;

  public DownloadNotificationDataWorkerFactory(
      Provider<SettingsStore> storage, Provider<? extends WallpaperRepository> repository) {
    this.storageProvider = storage;
    this.repositoryProvider = repository;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    // Only delegates to newWorker, so both paths give the same worker.
    return newWorker(context, params);
  }

  public ListenableWorker newWorker(Context context, WorkerParameters params) {
    // Both dependencies are pulled fresh from their providers for each worker, in the order
    // storage, repository.
    return new DownloadNotificationDataWorker(storageProvider.get(), repositoryProvider.get(), context, params);
  }

}
