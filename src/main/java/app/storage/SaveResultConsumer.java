package app.storage;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import java.io.File;

import w.a.x.c;

public final class SaveResultConsumer<T> implements c {
    public final MainViewModel viewModel;

    public SaveResultConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        File file = (File) o;
        // A non-null file posts true and repeats the "WallpaperChangerTask" call. A null file only
        // posts false.
        this.viewModel.openAppLiveData.l(file != null);
        if (file != null) {
            t.d0.w.k.d(App.getContext()).a("WallpaperChangerTask");
        }
    }
}
