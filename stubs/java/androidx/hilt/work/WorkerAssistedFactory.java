// Stand-in for androidx.hilt:hilt-work (not served in a version that fits this build): the
// assisted factory through which HiltWorkerFactory builds one kind of worker.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context context, WorkerParameters parameters);
}
