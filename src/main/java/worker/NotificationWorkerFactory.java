/*
 * Builds NotificationWorker for WorkManager through Hilt's assisted factory, joining the injected
 * settings store to the context and parameters WorkManager supplies.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import javax.inject.Provider;

import com.ixbevia.video.wallpapers.services.worker.NotificationWorker;

import app.prefs.SettingsStore;

public final class NotificationWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

   public final Provider<SettingsStore> storageProvider;

   public NotificationWorkerFactory(Provider<SettingsStore> storageProvider) {
      this.storageProvider = storageProvider;
   }

   @Override
   public ListenableWorker create(Context context, WorkerParameters params) {
      // Only delegates, so both entry points build the worker the same way.
      return newWorker(context, params);
   }

   public ListenableWorker newWorker(Context context, WorkerParameters params) {
      // The store is fetched from its provider at each creation, not held by the factory.
      return new NotificationWorker(storageProvider.get(), context, params);
   }

}
