/*
 * An RxJava Action that hides the progress display of the EditorViewModel given at construction,
 * each time it runs.
 */
package app.ui.editor;

import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

public final class EditorCompleteRunnable implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        this.viewModel.hideProgress();
    }

    public EditorCompleteRunnable(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    public final EditorViewModel viewModel;
}
