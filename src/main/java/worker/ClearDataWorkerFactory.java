package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.services.worker.ClearDataWorker;

public final class ClearDataWorkerFactory implements t.o.b.b {

    public final x.a.a<AppDatabase> databaseProv;

    public ClearDataWorkerFactory(x.a.a<AppDatabase> database) {
        this.databaseProv = database;
    }

    /**
     * Pulls the database from its provider on every call rather than at construction, so each
     * worker gets whatever the provider returns at that moment.
     */
    @Override
    public ListenableWorker a(Context context, WorkerParameters params) {
        return new ClearDataWorker(databaseProv.get(), context, params);
    }

}
