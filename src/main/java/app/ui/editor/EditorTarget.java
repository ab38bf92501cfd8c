package app.ui.editor;

import app.databinding2.ImageDetailFragmentBinding;

import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

/** The editor screen as HiltBaseFragment injects it: EditorFragment on fragment_editor with EditorViewModel. */
public final class EditorTarget extends EditorFragment<ImageDetailFragmentBinding, EditorViewModel> {
}
