/*
 * An RxJava Consumer that shows the wallpaper-failed message through the editor view model for any
 * value it receives, without looking at that value.
 */
package app.ui.editor;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

import io.reactivex.functions.Consumer;

public final class WallpaperErrorConsumer<T> implements Consumer<Object> {
    public void onError(Object object) {
        this.viewModel.showMessage(R.string.setting_wallpaper_failed);
    }

    @Override
    public void accept(Object object) {
        onError(object);
    }

    public WallpaperErrorConsumer(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    public final EditorViewModel viewModel;
}
