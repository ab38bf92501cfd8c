/*
 * Lets WorkManager, through Hilt's assisted factory, build ClearDataWorker with the app database,
 * plus the context and parameters WorkManager supplies.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import javax.inject.Provider;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.services.worker.ClearDataWorker;

public final class ClearDataWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

    public final Provider<AppDatabase> databaseProv;

    public ClearDataWorkerFactory(Provider<AppDatabase> database) {
        this.databaseProv = database;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters params) {
        // Only delegates, so both entry points build the worker the same way.
        return newWorker(context, params);
    }

    public ListenableWorker newWorker(Context context, WorkerParameters params) {
        // The database is taken from the provider at each creation, not stored when the factory is
        // built.
        return new ClearDataWorker(databaseProv.get(), context, params);
    }

}
