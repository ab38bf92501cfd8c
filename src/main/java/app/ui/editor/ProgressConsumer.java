/*
 * An RxJava Consumer that ignores the value it receives and calls PremiumViewModel.setProgress on
 * the editor view model with both flags false.
 */
package app.ui.editor;

import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

import viewmodel.PremiumViewModel;

import io.reactivex.functions.Consumer;

/**
 * T is unused, and any Object is accepted.
 */
public final class ProgressConsumer<T> implements Consumer<Object> {
    public void showProgress(Object object) {
        PremiumViewModel.setProgress(this.viewModel, false, false, 3, null);
    }

    @Override
    public void accept(Object object) {
        showProgress(object);
    }

    public ProgressConsumer(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    public final EditorViewModel viewModel;
}
