package app.ui.editor;

import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

import viewmodel.PremiumViewModel;

/**
 * Calls setProgress on the editor view model. The subscription handle it receives is ignored.
 */
public final class ProgressConsumer<T> implements w.a.x.c {
    @Override
    public void f(Object object) {
        w.a.v.c subscription = (w.a.v.c) object;
        PremiumViewModel.setProgress(this.viewModel, false, false, 3, null);
    }

    public ProgressConsumer(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    public final EditorViewModel viewModel;
}
