package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixbevia.video.wallpapers.services.worker.LoggerWorker;

import app.prefs.SettingsStore;

public final class LoggerWorkerFactory implements t.o.b.b {

   public final x.a.a<SettingsStore> storageProvider;

   public LoggerWorkerFactory(x.a.a<SettingsStore> storageProvider) {
      this.storageProvider = storageProvider;
   }

   /**
    * The storage comes from its provider at each worker creation, not when the factory is built.
    */
   @Override
   public ListenableWorker a(Context context, WorkerParameters params) {
      return new LoggerWorker(storageProvider.get(), context, params);
   }

}
