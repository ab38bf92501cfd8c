/*
 * Builds NotificationOnlineWorker for WorkManager through Hilt's assisted factory, joining the
 * injected settings store and repository to WorkManager's context and parameters.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import javax.inject.Provider;

import com.ixbevia.video.wallpapers.services.worker.NotificationOnlineWorker;

import app.prefs.SettingsStore;
import app.repository.WallpaperRepository;

public final class NotificationOnlineWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

  public final Provider<SettingsStore> storageProvider;
  /**
   * The wildcard accepts a provider of any WallpaperRepository subtype.
   */
  public final Provider<? extends WallpaperRepository> repositoryProvider;

  public NotificationOnlineWorkerFactory(
      Provider<SettingsStore> storage, Provider<? extends WallpaperRepository> repository) {
    this.storageProvider = storage;
    this.repositoryProvider = repository;
  }

  /**
   * Storage and repository are pulled from their providers each time a worker is created, not when
   * the factory is built.
   */
  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    return newWorker(context, params);
  }

  /**
   * Public, so it can be called directly with the same result as create; arguments go in the order
   * storage, repository.
   */
  public ListenableWorker newWorker(Context context, WorkerParameters params) {
    return new NotificationOnlineWorker(storageProvider.get(), repositoryProvider.get(), context,
        params);
  }

}
