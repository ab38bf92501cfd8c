/*
 * Reports the result of a video save: it posts whether a file was produced and, on success,
 * cancels the WallpaperChangerTask unique work.
 */
package app.storage;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import java.io.File;

import androidx.work.WorkManager;

import io.reactivex.functions.Consumer;

public final class SaveResultConsumer<T> implements Consumer<Object> {
    public final MainViewModel viewModel;

    public SaveResultConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        onSaved(result);
    }

    public void onSaved(Object result) {
        File file = (File) result;
        this.viewModel.openAppLiveData.postValue(file != null);
        if (file != null) {
            // Cancelling by unique name has no effect if no such work is queued.
            WorkManager.getInstance(App.getContext()).cancelUniqueWork("WallpaperChangerTask");
        }
    }
}
